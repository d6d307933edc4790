/*
 * Wraps a list of cities, each with an int id and a city name.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;

public class CitysResult extends ResponseResult {
	
	public ArrayList<CityData> data;
	
	public class CityData{
		public int id;
		public String city;
		/**
		 * Only city is preset, to the empty string; id starts at 0.
		 */
		public CityData(){
			city = StringUtils.EMPTY;
		}
		
	}
	
	public CitysResult(){
		data = new ArrayList<CityData>();
	}

}
