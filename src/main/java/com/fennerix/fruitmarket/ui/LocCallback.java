package com.fennerix.fruitmarket.ui;

/**
 * Handles the locations reply for the tapped city name, as ProvinceResponseListener does for a city id.
 */
class LocCallback extends ProvinceResponseListener {

	LocCallback(PickSiteActivity activity) {
		// Wraps the activity in a new ProvinceItemClickListener for the parent constructor.
		super(new ProvinceItemClickListener(activity));
	}
}
