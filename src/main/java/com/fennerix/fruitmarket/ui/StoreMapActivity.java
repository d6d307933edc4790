/*
 * Shows a Baidu map with a marker at the store coordinates from the intent. A coordinate that is
 * missing, zero or negative is replaced with a fixed default. The device position from
 * LocationHelper callbacks is drawn on the my-location layer. The activity's pause, resume and
 * destroy calls are forwarded to the MapView, and the location helper is stopped on destroy.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.c.LocationCallback;
import com.fennerix.fruitmarket.c.LocationHelper;

/**
 * 门店地图显示
 * 
 */
public class StoreMapActivity extends BaseActivity implements LocationCallback {

	private BaiduMap baiduMap;
	private boolean firstLocate = true;
	private MapView mapView = null;
	private MyLocationConfiguration.LocationMode locationMode;
	private LocationHelper locationHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map_test);
		Intent intent = getIntent();
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // The default applies only when the extra is absent.
        double latitude = intent.getDoubleExtra("latitude", 39.915291);
        double longitude = intent.getDoubleExtra("longitude", 116.403857);
        // Each coordinate is checked on its own, so a negative latitude such as -33.9 is replaced
        // while the given longitude is kept.
        if (latitude <= 0) { //无有效座标则使用默认座标
	        latitude = 39.915291;
        }
        // Same test as longitude <= 0, so any western longitude is also replaced by the default.
        if (longitude - 0 <= 0) {
	        longitude = 116.403857;
        }
        
        // Centers the map on the marker at zoom 12 before the status update below changes the zoom
        // to 15; that builder sets no target.
        showMarker(latitude, longitude);
    	baiduMap.setMyLocationEnabled(true);
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        MyLocationConfiguration configuration = new MyLocationConfiguration(locationMode, true, null);
        baiduMap.setMyLocationConfigeration(configuration);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build()));
        
        // The activity is passed both as the context and as the LocationCallback whose onLocation
        // and onError receive results; it is started here and stopped in onDestroy.
        locationHelper = new LocationHelper(this, this);
        locationHelper.start();
	}

	@Override
	public void onError(int error) {
	}

	@Override
	public void onLocation(BDLocation location) {
        // Each fix replaces the location layer's data, using the fix radius as accuracy and a
        // fixed direction of 100.
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        baiduMap.setMyLocationData(locationData);
        if (firstLocate) {
            firstLocate = false;
        }
	}
	
	/**
	 * @param fromLat 纬度
	 * @param fromLng 经度
	 */
	public void showMarker(double fromLat, double fromLng) {
		// Each call adds another marker overlay, and earlier markers stay on the map.
		BitmapDescriptor bitmap = null;
		LatLng location = new LatLng(fromLat, fromLng);
		bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.mapmarker);
		OverlayOptions options = new MarkerOptions().position(location).icon(bitmap);
		baiduMap.addOverlay(options);
		
		// 下面设置地图位置以坐标点为中心，缩放倍数
		MapStatus mMapStatus=new MapStatus.Builder().zoom(12f).target(location).build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		baiduMap.setMapStatus(mMapStatusUpdate); 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 停止地图渲染
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 重启地图渲染
		mapView.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// baiduMap comes from mapView, so the location layer is switched off before the view
		// itself is destroyed.
		locationHelper.stop();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		// 清除地图索引
		mapView.onDestroy();
		mapView = null;
	}
}
