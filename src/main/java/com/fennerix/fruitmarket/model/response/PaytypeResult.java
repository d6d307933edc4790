/*
 * Holds the list of available payment methods, each PayType being a flat set of string fields.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取支付方式
 *
 */
public class PaytypeResult extends ResponseResult {
	/**
	 * Starts empty, so callers can iterate it without a null check unless it is reassigned.
	 */
	public List<PayType> data = new ArrayList<PaytypeResult.PayType>();
	
	public static class PayType {
		/**
		 * Only note and class_name start empty; the other fields are null until assigned.
		 */
		public String note = "";
		public String id;
		public String name;
		public String class_name = "";
		public String type;
		public String logo;
		public String description;
		public String partner_id;
		public String partner_key;
		public String order;
		/** 手续费 */
		public String poundage;
		public String poundage_type;			
		public String status;
	}
}
