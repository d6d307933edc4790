/*
 * Lets the user choose a pickup site: onCreate shows the saved school address, requests the city
 * list and reads the stored position as strings. showCityList renders cityResult, and picking a
 * city saves it and requests that city's locations through LocCallback. showSiteList renders
 * locationsResult with each site's distance from the stored position. Tapping a site in the list
 * opens StoreDetailActivity with its id, name and coordinates, and loadLocationDetail requests one
 * site's detail.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.baidu.mapapi.model.LatLng;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.GeoUtils;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.model.response.CitysResult;
import com.fennerix.fruitmarket.model.response.CitysResult.CityData;
import com.fennerix.fruitmarket.model.response.LocationDetailResult;
import com.fennerix.fruitmarket.model.response.LocationsResult;
import com.fennerix.fruitmarket.model.response.LocationsResult.LocationData;
import com.fennerix.fruitmarket.ui.adapter.CityAdapter;
import com.fennerix.fruitmarket.ui.adapter.OnItemClickListener;
import com.fennerix.fruitmarket.ui.adapter.SiteListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickSiteActivity extends BaseActivity implements OnItemClickListener {
	private SiteListAdapter siteAdapter;
	CityAdapter cityAdapter;
	CitysResult cityResult;
	LocationsResult locationsResult;
	LocationDetailResult locationDetailResult;
	LocationDetailResult.AreaShop areaShop;
	/**
	 * Kept as the raw preference strings and parsed again for every site in showSiteList.
	 */
	private String myLatitude;
	private String myLongitude;
	/**
	 * Used only when showCityList builds a new adapter; the click handler moves only the adapter's
	 * selection, so a rebuilt list highlights this index again, the first city by default.
	 */
	int selectedCityIndex = 0;
	private TextView siteNameView;
	TextView cityNameView;
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_site);
		Intent intent = new Intent(this, NavigationActivity.class);
		intent.putExtra("Index", Constants.TAB_HOME);
		addWhiteTitleBarWithIntent("提货点", intent);
		siteNameView = (TextView)findViewById(R.id.pick_site_name);
		cityNameView = (TextView) findViewById(R.id.city_name);
		String schoolAddr = PrefsHelper.getString(getApplicationContext(), "SchoolAddr");
		siteNameView.setText(schoolAddr);
				
		requestWithParams(Request.Method.GET, ApiUrl.CITYS.getUrl(), null, new CitysCallback(this));
		
		myLatitude = PrefsHelper.getString(this, getString(R.string.myLatitude));
		myLongitude = PrefsHelper.getString(this, getString(R.string.myLongitude));
	}
	
	/**
	 * 渲染城市列表
	 */
	final void showCityList() {
		// cityResult must already be set before this runs; an empty data list simply gives an
		// empty city list.
		List<CityData> data = cityResult.data;
		List<String> areaList = new ArrayList<String>();
		int len = data.size();
		for (int i=0; i<len; i++) {
			areaList.add(data.get(i).city);
		}
		cityAdapter = new CityAdapter(this);
		cityAdapter.setItems(areaList);
		cityAdapter.setSelectedIndex(selectedCityIndex);
		ListView list = (ListView)findViewById(R.id.list_area);
		list.setAdapter(cityAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				cityAdapter.setSelectedIndex(position);
				cityAdapter.notifyDataSetChanged();
				// The row text is the city name, which is saved under "myCity" and placed in the
				// next request's path, e.g. city "X" gives the CITYS_ITEM URL followed by "X/".
				String city = parent.getAdapter().getItem(position).toString();
				cityNameView.setText(city);
				// 记录预留默认城市
				PrefsHelper.saveString(getApplicationContext(), "myCity", city);
				requestWithParams(Request.Method.GET, ApiUrl.CITYS_ITEM.getUrl()+city+"/", null, new LocCallback(PickSiteActivity.this));
			}
		});
	}
	
	/**
	 * 渲染店面（地点）列表
	 */
	final void showSiteList() {
		final List<LocationData> data = locationsResult.data;
		List<Map<String, Object>> listTem = new ArrayList<Map<String, Object>>();
		// Declared outside the loop but overwritten for every site before it is used.
		double distance = 0.0d;
		for (int i=0; i<data.size(); i++) {
			Map<String, Object> siteMap = new HashMap<String, Object>();
			siteMap.put("siteAddress", data.get(i).address);
			siteMap.put("siteName", data.get(i).name);
			// Any exception here, such as an empty, null or non-numeric coordinate on either side,
			// leaves siteDistance as an empty string, so the site is still listed.
			try {
				distance = GeoUtils.getDistance(new LatLng(Double.parseDouble(myLatitude),Double.parseDouble(myLongitude)), new LatLng(Double.parseDouble(data.get(i).latitude), Double.parseDouble(data.get(i).longitude)));
				siteMap.put("siteDistance", GeoUtils.formatDistance(distance));
			} catch (Exception ex) {
				siteMap.put("siteDistance", "");
			}
			
			listTem.add(siteMap);
		}
		siteAdapter = new SiteListAdapter(this, this);
		siteAdapter.setItems(listTem);
		ListView list = (ListView) findViewById(R.id.list_site);
		list.setAdapter(siteAdapter);
		// Row clicks on the ListView go to SchoolItemClickListener with the same data list,
		// separately from onItemClick below.
		list.setOnItemClickListener(new SchoolItemClickListener(this, data));
	}
	
	/**
	 * Sends no request when the location id is empty; otherwise the path is LOCATION_DETAIL
	 * followed by the id and "/", and the reply goes to LocationDetailResponseListener.
	 */
	void loadLocationDetail(LocationData location) {
		String id = location.id;
		if (!StringUtils.isEmpty(id)) {
			requestWithParams(Request.Method.GET, ApiUrl.LOCATION_DETAIL.getUrl()+id+"/", null, new LocationDetailResponseListener(this));
		}
	}

	@Override
	public void onItemClick(int position) {
		// position must be a valid index into locationsResult.data. The coordinates are passed as
		// strings, and StoreDetailActivity parses them with Double.parseDouble, so they must be
		// numeric.
		LocationData location = locationsResult.data.get(position);
		Intent i = new Intent(this, StoreDetailActivity.class);
		i.putExtra("sId", location.id);
		i.putExtra("sName", location.name);
		i.putExtra("latitude", location.latitude);
		i.putExtra("longitude", location.longitude);
		startActivity(i);
	}
}
