/*
 * Starts and stops Baidu location updates for a context, passing each result through
 * LocationReceiver to the supplied callback. start must run before stop, because stop uses the
 * client that start creates.
 */
package com.fennerix.fruitmarket.c;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    public LocationReceiver locationListener = new LocationReceiver(this);
    private Context context;
    LocationCallback callback;
    LocationClient locationClient;

    public LocationHelper(Context context,
                          LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void start() {
        // Each start builds a new client and registers the same shared listener on it.
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 5000 ms in Baidu's bd09ll coordinates, with GPS enabled.
        option.setScanSpan(5000);

        locationClient.setLocOption(option);
        locationClient.start();
    }

    public void stop() {
        locationClient.stop();
    }
}
