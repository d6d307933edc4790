// Stand-in for the Baidu location SDK's LocationClient: the fix is the host's, from the system property fruitmarket.location = "lat,lng".
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    // 有定位设置时在主线程送出一次定位，否则不送
    public void start() {
        // One fix at most per start; the option's scan span is ignored, unlike the SDK's repeated
        // locating.
        started = true;
        final BDLocation location = readFix();
        if (location == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readFix() {
        // The fix comes from this property rather than GPS or network, tagged as a network fix.
        String[] parts = System.getProperty("fruitmarket.location", "").split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            BDLocation location = new BDLocation();
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setLocType(BDLocation.TypeNetWorkLocation);
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
