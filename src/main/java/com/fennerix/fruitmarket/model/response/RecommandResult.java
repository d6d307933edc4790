/*
 * Holds a list of RecommandData items with price, unit and image strings, each carrying a Discount
 * reference of an int type and image that is null until assigned.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class RecommandResult extends ResponseResult {
	/**
	 * Starts as an empty list.
	 */
	public List<RecommandData> data = new ArrayList<RecommandResult.RecommandData>();
	
	public static class RecommandData {
		public String gid;
		public String title;
		public String price;
		public String mprice;
		public String unit;
		public String img;
		
		public Discount discount;
	}
	
	public static class Discount {
		public int type;
		public String img;
	}
}
