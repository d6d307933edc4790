/*
 * Store detail screen. onCreate reads the store id, name and coordinates from the intent, which
 * PickSiteActivity.onItemClick fills, then wires the buttons and requests the location detail with
 * LocationDetailCallback. showStoreDetail fills the views from a LocationDetailResult and shows
 * the distance from the stored user position. openStoreMap passes the store's coordinates as
 * doubles to StoreMapActivity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.baidu.mapapi.model.LatLng;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.GeoUtils;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.response.LocationDetailResult;

public class StoreDetailActivity extends BaseActivity {
	/**
	 * These defaults are replaced in onCreate, with null if the intent lacks the extra.
	 */
	String storeId = StringUtils.EMPTY;
	String storeName = StringUtils.EMPTY;
	private TextView distanceView;
	private double latitude;
	private double longitude;
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_detail);
		addWhiteTitleBarWithIntent("店面详情",new Intent(this, PickSiteActivity.class));
		Intent intent = getIntent();
		storeId = intent.getStringExtra("sId");
		storeName = intent.getStringExtra("sName");
		// A missing extra makes parseDouble throw NullPointerException and a non-numeric one
		// NumberFormatException, so the launching intent must carry both as numeric strings.
		latitude = Double.parseDouble(intent.getStringExtra("latitude"));
		longitude = Double.parseDouble(intent.getStringExtra("longitude"));
		Button schoolButton = (Button) findViewById(R.id.goInStore);
		schoolButton.setOnClickListener(new StoreDetailSchoolClickListener(this));
		Button contactButton = (Button) findViewById(R.id.contactStore);
		contactButton.setOnClickListener(new StoreDetailNoopClickListener(this));
		TextView mapButton = (TextView) findViewById(R.id.tv_map);
		mapButton.setOnClickListener(new StoreMapClickListener(this));
		ImageView mapIcon = (ImageView) findViewById(R.id.toStoreMap);
		mapIcon.setOnClickListener(new StoreMapClickListener(this));
		// A null storeId is joined as the text "null", so the path becomes the LOCATION_DETAIL URL
		// followed by "null/".
		requestWithParams(Request.Method.GET, ApiUrl.LOCATION_DETAIL.getUrl()+storeId+"/", null, new LocationDetailCallback(this));
	}
	

	final void openStoreMap() {
		Intent i = new Intent(this, StoreMapActivity.class);
		// Sent as doubles to match getDoubleExtra in StoreMapActivity, where a value of zero or
		// below is replaced by a default point.
		i.putExtra("latitude", latitude);
		i.putExtra("longitude", longitude);
		startActivity(i);
	}
	
	void showStoreDetail(LocationDetailResult locationDetailResult) {
		TextView locationName = (TextView)findViewById(R.id.locationName);
		TextView locationOnDate = (TextView)findViewById(R.id.onDate);
		TextView locationOnTime = (TextView)findViewById(R.id.onTime);
		distanceView = (TextView)findViewById(R.id.distance);
		TextView address = (TextView)findViewById(R.id.address);
		TextView tips = (TextView)findViewById(R.id.tips);
		locationName.setText(locationDetailResult.data.title);
		locationOnDate.setText(locationDetailResult.data.ondate);
		// ontime must be non-null. Every "=>" becomes ":", e.g. "9=>00" becomes "9:00", and the
		// result is written back into the shared result object.
		locationDetailResult.data.ontime = locationDetailResult.data.ontime.replaceAll("=>", ":");
		locationOnTime.setText(locationDetailResult.data.ontime);
		address.setText(locationDetailResult.data.detail_address);
		tips.setText(locationDetailResult.data.tips);
		String myLatitude = PrefsHelper.getString(getApplicationContext(), getString(R.string.myLatitude));
		String myLongitude = PrefsHelper.getString(getApplicationContext(), getString(R.string.myLongitude));
		// An empty stored coordinate, or a parse failure below, shows "--" instead of a distance.
		if (StringUtils.isEmpty(myLatitude) || StringUtils.isEmpty(myLongitude)) {
			distanceView.setText("--"); // 未能获取座标
		} else {
			LatLng myLatLng = null;
			try {
				myLatLng = new LatLng(Double.parseDouble(myLatitude),Double.parseDouble(myLongitude)); 
				LatLng latLng = new LatLng(latitude, longitude);
				// Distance from the stored user position to the store's coordinates from the
				// intent, formatted by GeoUtils.
				double distance = GeoUtils.getDistance(myLatLng, latLng);
				distanceView.setText(GeoUtils.formatDistance(distance));
			} catch (Exception ex) {
				distanceView.setText("--"); // 未能获取座标
			}
		}
	}
}
