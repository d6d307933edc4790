/*
 * Groups fruit entries by type: data is a list of CategoryData, each holding a list of FruitData,
 * and each FruitData has a Promotion with its own AwardValue list. The nested types are inner
 * rather than static, so creating one in code needs an enclosing GoodsResult instance.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class GoodsResult extends ResponseResult {

	public List<CategoryData> data;

	public class CategoryData{
		public String type;
		public List<FruitData> content;
		
		public CategoryData(){
			content = new ArrayList<FruitData>();
		}
	}
	
	public class FruitData{
		public String gid;
		public String title;
		public String img;
		public String price;
		public String mprice;
		public String unit;
        public String store_nums;
        public String is_today;
		public Promotion promotion;
		
		public FruitData(){
			promotion = new Promotion();
		}
	}
	
	public class Promotion{
		public String id;
        public String tag_pic;
        public String type;
		public String name;
		public Long end_time;
        public List<AwardValue> award_value_app;
		/**
		 * All four strings start empty and the award list starts empty; end_time stays null.
		 */
		public Promotion(){
			id = StringUtils.EMPTY;
			tag_pic = StringUtils.EMPTY;
			type = StringUtils.EMPTY;
			name = StringUtils.EMPTY;
			award_value_app = new ArrayList<AwardValue>();

		}
	}



	public class AwardValue {
		public String name;
		public String price;
		public String count;
		/**
		 * sale_count and limit share one line.
		 */
		public String sale_count;		public String limit;
		public String goods_id;

		public AwardValue() {

		}
	}

	public GoodsResult(){
		data = new ArrayList<CategoryData>();
	}
	
}
