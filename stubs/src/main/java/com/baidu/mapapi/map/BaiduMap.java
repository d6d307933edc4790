// Stand-in for the Baidu map SDK's BaiduMap: keeps the markers, map status and my-location state it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus;
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;

    BaiduMap() {
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    // 未设置的项（中心点、缩放）保持原值
    public void setMapStatus(MapStatusUpdate update) {
        // Only stored; nothing is drawn or animated as in the SDK. Example: a status with only
        // zoom 15 keeps the previous centre.
        MapStatus s = update.status;
        if (mapStatus != null) {
            s = new MapStatus(s.target != null ? s.target : mapStatus.target,
                    Float.isNaN(s.zoom) ? mapStatus.zoom : s.zoom);
        }
        mapStatus = s;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfigeration() {
        return locationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }
}
