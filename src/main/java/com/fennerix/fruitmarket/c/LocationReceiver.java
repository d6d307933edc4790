/*
 * Sorts each location result from the Baidu client. GPS, network, offline and cached fixes go to
 * onLocation, and any other type goes to onError with that type as the code.
 */
package com.fennerix.fruitmarket.c;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver implements BDLocationListener {
    final LocationHelper helper;

    public LocationReceiver(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        // A null result is reported as error -1.
        if (bdLocation == null) {

            // Every callback call is skipped when the helper has no callback.
            if (helper.callback != null)
                helper.callback.onError(-1);
            return;
        }
        int errorCode = bdLocation.getLocType();

        if (errorCode == BDLocation.TypeGpsLocation ||
                errorCode == BDLocation.TypeNetWorkLocation ||
                errorCode == BDLocation.TypeOffLineLocation ||
                errorCode == BDLocation.TypeCacheLocation) {

            if (helper.callback != null) {
                helper.callback.onLocation(bdLocation);
            }
        } else {
            if (helper.callback != null) {
                helper.callback.onError(errorCode);
            }
        }
    }
}
