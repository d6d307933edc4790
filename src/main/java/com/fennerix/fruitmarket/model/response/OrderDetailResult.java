/*
 * Holds one order's details as an OrderDetail with string fields and a cart list of CartDataItem
 * entries; the only behaviour is CartDataItem.toString for readable output.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.List;

public class OrderDetailResult extends ResponseResult {
	public OrderDetail data;
	
	public static class OrderDetail {
		
		public String id;
		public String tel;
		public String total;
		public String pay_type;
		/**
		 * Not initialised, so cart is null until assigned.
		 */
		public List<CartDataItem> cart;
		public String pay_status;
		public String pickcode;
		public String order_code;
		public String status;
		public String ordertime;
		public String location;
		public String school_id;
		public String order_no;

	}
	
	public static class CartDataItem{
		public String amount;
		public String gid;
		public String img;
		public String mprice;
		public String price;
		public String title;
		public String unit;
		public String is_today;
		public String is_free_good;
		
		/**
		 * Prints amount through unit but leaves out is_today and is_free_good; for amount "2" and
		 * title "Apple" the text holds amount='2' and title='Apple', and any null field prints as
		 * 'null'.
		 */
		@Override
		public String toString() {
			return "CartDataItem{" +
					"amount='" + amount + '\'' +
					", gid='" + gid + '\'' +
					", img='" + img + '\'' +
					", mprice='" + mprice + '\'' +
					", price='" + price + '\'' +
					", title='" + title + '\'' +
					", unit='" + unit + '\'' +
					'}';
		}
	}
}
