/*
 * Lists a school's pickup points as radio buttons. onCreate reads the schoolId and shopId extras.
 * For a non-empty schoolId it sends a GET to the location-detail URL with schoolId and "/"
 * appended, and AreaShopCallback handles the reply. populateShops works from the package-visible
 * locationDetail field, so that field must be set before it runs. It adds one button per area shop
 * and preselects the one whose id matches shopId.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.Request;
import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.response.LocationDetailResult;
import com.fennerix.fruitmarket.model.response.LocationDetailResult.AreaShop;
import com.fennerix.fruitmarket.model.response.LocationDetailResult.LocationDetailData;

public class AreaShopActivity extends BaseActivity {

	LocationDetailResult locationDetail;
	private String schoolId;
	private RadioGroup radioGroup;
	private String shopId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getInstance().addActivity(this);
		setContentView(R.layout.layout_areashop);
		radioGroup = (RadioGroup) findViewById(R.id.radio_group_areashop);
		addWhiteTitleBar("提货点");
		
		Intent intent = getIntent();
		schoolId = intent.getStringExtra("schoolId");
		shopId = intent.getStringExtra("shopId");
		
		// With an empty schoolId no request goes out and the group stays empty.
		if(!StringUtils.isEmpty(schoolId)) {
			requestWithParams(Request.Method.GET, ApiUrl.LOCATION_DETAIL.getUrl() + schoolId + "/", null, new AreaShopCallback(this));
		}
	}
	
	final void populateShops() {
		if(locationDetail == null || locationDetail.data == null) {
			return;
		}
		
		LocationDetailData ld = locationDetail.data;
		String title = ld.title;
		
		int i = 0;
		for(AreaShop as : ld.area_shops) {
			RadioButton radioButton = new RadioButton(this);
			// Ids count up from 0 in list order, so the third shop gets id 2.
			radioButton.setId(i++);
			radioButton.setText("    " + title
			        + "\n    " + as.name);
			radioButton.setTextColor(getResources().getColor(R.color.gray));
			// The button goes at the end of the group, MATCH_PARENT wide and WRAP_CONTENT high.
			radioGroup.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
			
			if(this.shopId.equalsIgnoreCase(as.areashop_id)) {
    			radioGroup.check(radioButton.getId());
			}
		}
		// The listener is set after the loop, so the preselecting check() above does not reach it.
		radioGroup.setOnCheckedChangeListener(new AreaShopCheckedListener(this));
	}

}
