/*
 * Holds a shopping-cart response: a CartContent with totals and a list of CartData lines, each
 * carrying its own Promotion. The constructors of CartResult, CartContent and CartData each
 * allocate their nested object or list, so a result built in code starts with an empty goods list
 * and a non-null promotion per line. Values a parser fills in later replace these.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class CartResult extends ResponseResult {

	/**
	 * Starts as an empty CartContent, so totals read 0 and goods is empty until filled.
	 */
	public CartContent data;

	public CartResult(){
		data = new CartContent();
	}


	public static class CartContent {
		/**
		 * Two float totals share this line; like count and totalPrice, they default to 0.
		 */
		public float final_sum;		public float sum;
		public int count;
		public float totalPrice;
		public List<CartData> goods;

		public CartContent() {
			goods = new ArrayList<CartData>();
		}


		@Override
		public String toString() {
			return "CartContent{" +
					"final_sum=" + final_sum +
					", sum=" + sum +
					", count=" + count +
					", totalPrice=" + totalPrice +
					", goods=" + goods +
					'}';
		}
	}

	public static class CartData {
		public String id;
		public int count;
		public String list_img;
		public String name;
		public String point;
		public int reduce;
		public String sell_price;
		/**
		 * store_nums stays text while sum is a float, both declared on one line.
		 */
		public String store_nums;		public float sum;
		public String weight;
		public Promotion promotion;
		public String type;

		public CartData() {
			promotion = new Promotion();
		}


		@Override
		public String toString() {
			return "CartData{" +
					"id='" + id + '\'' +
					", count=" + count +
					", list_img='" + list_img + '\'' +
					", name='" + name + '\'' +
					", point='" + point + '\'' +
					", reduce=" + reduce +
					", sell_price='" + sell_price + '\'' +
					", store_nums='" + store_nums + '\'' +
					", sum=" + sum +
					", weight='" + weight + '\'' +
					", promotion=" + promotion +
					'}';
		}
	}


	public static class Promotion {
		public String id;
		/**
		 * Boxed Long, so it reads null rather than 0 when no end time is set.
		 */
		public Long end_time;
		public String name;
		public String tag_pic;
		public String type;

		public Promotion() {

		}
	}

}
