/*
 * Holds a list of LocationData entries, each pairing address and coordinate strings with a nested
 * Status of an int code and an image string.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.List;

public class LocationsResult extends ResponseResult {
	/**
	 * Not initialised, so it is null until assigned.
	 */
	public List<LocationData> data;
	
	public class LocationData {
		public String id;
		public String name;
		public Status status;
		public String address;
		public String city;
		public String district;
		public String contact;
		public String longitude;
		public String latitude;
	}
	
	public class Status {
		public int code;
		public String img;
	}
}
