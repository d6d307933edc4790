/*
 * Describes one product's detail response. DetailData holds the text fields, a DiscountData, a
 * Promotion with its list of AwardValue entries, the picture lists and a BasicInfo block.
 * DetailData's constructor presets every string to empty and allocates each nested object and
 * list, so code that builds one can read them without null checks. Its int id stays 0.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class DetailResult extends ResponseResult {

	public DetailData data;

	public class AwardValue {
		public String name;
		public String price;
		public String count;
        /**
         * sale_count and limit are declared on one line; every AwardValue field is a String left
         * null.
         */
        public String sale_count;		public String limit;
        public String goods_id;

		public AwardValue() {

		}
	}

	public static class BasicInfo {
        public String goods_no;
        public String model_id;
        public String cost_price;
        public String store_nums;
        public String school_ids;
        public String up_time;
        /**
         * down_time and create_time share a line; BasicInfo has no constructor, so every field is
         * null unless set.
         */
        public String down_time;		public String create_time;

	}

    public static class Img {

        public String path;        public String name;

        /**
         * Both path and name start empty.
         */
        public Img() {
            path = StringUtils.EMPTY;
            name = StringUtils.EMPTY;
        }
    }

	public static class DetailData {
		public int id;
		public String title;
		public String desc;
		public String price;
		public String mprice;
		public String unit;
        /**
         * store_nums and discount share one line.
         */
        public String store_nums;		public DiscountData discount;
        /**
         * Four fields on one line: is_today, promotion, imgs and descImg.
         */
        public String is_today;        public Promotion promotion;        public List<Img> imgs;		public List<String> descImg;
        public BasicInfo info;

		public DetailData() {
			desc = StringUtils.EMPTY;
			imgs = new ArrayList<Img>();
            descImg = new ArrayList<String>();
            info = new BasicInfo();
			title = StringUtils.EMPTY;
            unit = StringUtils.EMPTY;
            is_today = StringUtils.EMPTY;
            price = StringUtils.EMPTY;
            mprice = StringUtils.EMPTY;
            store_nums = StringUtils.EMPTY;
            discount = new DiscountData();
            promotion = new Promotion();
		}
	}
	
	public static class DiscountData{
		public int type;
		public String img;

		public DiscountData(){
			img = StringUtils.EMPTY;
		}
	}
	
	public static class Promotion{
		public String type;
		public String name;
		public String class_name;
		/**
		 * Boxed, so an absent end time reads null, not 0.
		 */
		public Long end_time;
		public List<AwardValue> award_value_app;

		public Promotion(){
			type = StringUtils.EMPTY;
			name = StringUtils.EMPTY;
			class_name = StringUtils.EMPTY;
			award_value_app = new ArrayList<AwardValue>();
		}
	}
}
