/*
 * Wraps a list of coupons whose id, name, amount, order limit and end date are all kept as
 * strings, so any arithmetic on amount or order_limit needs a parse first.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class CouponListResult extends ResponseResult {
	
	public List<CouponData> data;

	/**
	 * Starts with an empty list, so it can be iterated without a null check.
	 */
	public CouponListResult() {
		data = new ArrayList<CouponData>();
	}

	public static class CouponData {
		public String id;
		public String name;
		public String amount;
		public String order_limit;
		public String end_date;

		@Override
		public String toString() {
			return "CouponData{" +
					"id='" + id + '\'' +
					", name='" + name + '\'' +
					", amount='" + amount + '\'' +
					", order_limit='" + order_limit + '\'' +
					", end_date='" + end_date + '\'' +
					'}';
		}
	}
}
