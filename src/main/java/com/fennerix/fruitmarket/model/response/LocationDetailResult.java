/*
 * Holds a location-detail reply: one LocationDetailData payload whose area_shops list carries
 * AreaShop entries, with no logic beyond defaults set in constructors.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class LocationDetailResult extends ResponseResult {
	public LocationDetailData data;
	
	/**
	 * This is a non-static inner class, so constructing one directly needs an enclosing
	 * LocationDetailResult instance.
	 */
	public class LocationDetailData {
		public String id;
		public String title;
		public String tips;
		public String longitude;
		public String latitude;
		public String logo;
		public String address;
		public String detail_address;
		public String contact;
		public List<AreaShop> area_shops = new ArrayList<AreaShop>();
		public String ondate;
		public String ontime;
		
		/**
		 * Only id, title and tips start as empty strings; the other String fields stay null until
		 * assigned, and area_shops starts as an empty list.
		 */
		public LocationDetailData() {
			id = "";
			title = "";
			tips = "";
		}
	}
	
	public class AreaShop {
		public String areashop_id;
		public String name;
		public String description;
		public String id;
		public int type;
		
		public AreaShop() {
			areashop_id = "";
			description = "";
			id = "";
			name = "";
		}
	}
}
