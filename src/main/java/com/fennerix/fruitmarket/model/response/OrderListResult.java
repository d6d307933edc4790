/*
 * Holds one page of orders: an OrderList with a total string, page count and page size, plus rows
 * of OrderDetail summaries.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class OrderListResult extends ResponseResult {
	public OrderList data;
	
	public static class OrderList {
		public String total;
		/**
		 * Starts as an empty list, so rows is not null unless it is reassigned.
		 */
		public List<OrderDetail> rows = new ArrayList<OrderDetail>();
		public int pagetotal;
		public int pagesize;	
	}
	
	public static class OrderDetail {
		public String time;
		public String accept_name;
		public String orderid;
		public String pay_type;
		public String amount;
		public String order_code;
		public String pay_status;
		public String status;
		public String order_no;
		public String tel;
	}
}
