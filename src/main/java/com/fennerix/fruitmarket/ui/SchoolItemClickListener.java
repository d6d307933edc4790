/*
 * Handles a tap in the school list of the pick-site screen by posting to SCHOOL_SELECT with the
 * tapped location's id and a trailing slash. The reply goes to SchoolSelectResponseListener along
 * with the same position.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.model.response.LocationsResult;

import java.util.List;

class SchoolItemClickListener implements OnItemClickListener {

	SchoolItemClickListener(PickSiteActivity activity, List<LocationsResult.LocationData> locations) {
		this.activity = activity;
		// The list is held by reference, and the response listener indexes it again with the same
		// position, so its contents must not change between the tap and the reply.
		this.locations = locations;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			activity.requestWithParams(Request.Method.POST, ApiUrl.SCHOOL_SELECT.getUrl()
					+ locations.get(position).id
					+ "/", null, new SchoolSelectResponseListener(SchoolItemClickListener.this, position));
		} catch (Exception e) {
			// Any exception from building or queueing the request is logged under the PickSite
			// tag, and nothing is shown to the user.
			Log.e("PickSite", e.getMessage());
		}
	}

	final PickSiteActivity activity;
	final List<LocationsResult.LocationData> locations;
}
