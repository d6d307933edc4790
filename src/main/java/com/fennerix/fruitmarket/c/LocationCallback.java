/*
 * Receives a usable fix, or an error code that is -1 when no location object arrived.
 */
package com.fennerix.fruitmarket.c;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    void onLocation(BDLocation location);

    void onError(int errorCode);
}
