/*
 * Holds payment details in an OrderPayData created up front, so data is not null on a new result,
 * and toString renders every field.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

public class OrderPayResult extends ResponseResult {
	public OrderPayData data = new OrderPayData();
	
	public static class OrderPayData {
		public String id;
		/**
		 * Most String fields start empty, while id and final_sum stay null and deliveryType starts
		 * at 0 until assigned.
		 */
		public String stockup_time = "";
		public String order_num = "";
		public String final_sum;
		public String payment = "";
		public String pay_type = "";
		public String paymentType = "";
		public String delivery = "";
		public int deliveryType;
		@Override
		public String toString() {
			// id, final_sum and deliveryType print without quotes and the rest inside single
			// quotes, so a null id prints as id=null.
			return "OrderPayData{" +
					"id=" + id +
					", stockup_time='" + stockup_time + '\'' +
					", order_num='" + order_num + '\'' +
					", final_sum=" + final_sum +
					", payment='" + payment + '\'' +
					", pay_type='" + pay_type + '\'' +
					", paymentType='" + paymentType + '\'' +
					", delivery='" + delivery + '\'' +
					", deliveryType=" + deliveryType +
					'}';
		}

	}
	
	
}
