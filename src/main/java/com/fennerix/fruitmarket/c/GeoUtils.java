/*
 * Measures the distance between two map points with the Baidu map library and formats a distance
 * in metres for display.
 */
package com.fennerix.fruitmarket.c;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.DecimalFormat;

public class GeoUtils {
    public static double getDistance(LatLng latLng1, LatLng latLng2) {
        return DistanceUtil.getDistance(latLng1, latLng2);
    }

    public static String formatDistance(Double distance) {
        DecimalFormat decimalFormat = new DecimalFormat("#.0");

        // At 1000 and above the value switches to kilometres, so 2345 gives "2.3KM", while 850
        // stays in metres as "850.0M".
        if (distance>=1000) {
            return decimalFormat.format(distance/1000) + "KM";
        }

        return String.format("%.1fM", distance);
    }
}
