/*
 * Handles a tap in the first-level list of the pick-site screen by marking the tapped row as
 * selected in cityAdapter and fetching the locations under that entry.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;

/**
 * 一级列表的点击事件监听
 * 
 */
class ProvinceItemClickListener implements OnItemClickListener {

	ProvinceItemClickListener(PickSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.cityAdapter.setSelectedIndex(position);
		activity.cityAdapter.notifyDataSetInvalidated();
		// position indexes cityResult.data directly, so the adapter's rows must be in the same
		// order as that list. The entry's id is appended straight to the LOCATIONS URL.
		activity.requestWithParams(Request.Method.GET,
				ApiUrl.LOCATIONS.getUrl() + activity.cityResult.data.get(position).id, null,
				new ProvinceResponseListener(ProvinceItemClickListener.this));
	}

	final PickSiteActivity activity;
}
