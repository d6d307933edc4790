/*
 * Wraps one page of fruit listings. FruitResult holds the rows plus a total and page figures, and
 * each FruitData row keeps gid, title, image, prices, unit and stock as strings. Neither nested
 * type allocates anything, so rows is null until set.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.List;

public class GoodsListResult extends ResponseResult {
	
	public FruitResult data;

	public static class FruitData {
		public String gid;
        public String title;
		public String img;
		public String price;
		public String mprice;
		public String unit;
        public String store_nums;

		public FruitData() {
		}


		@Override
		public String toString() {
			return "FruitData{" +
					"gid='" + gid + '\'' +
					", title='" + title + '\'' +
					", img='" + img + '\'' +
					", price='" + price + '\'' +
					", mprice='" + mprice + '\'' +
					", unit='" + unit + '\'' +
					", store_nums='" + store_nums + '\'' +
					'}';
		}
	}
	
	public static class FruitResult {
		public List<FruitData> rows;
		/**
		 * total is text, while pagesize and pagetotal are ints that default to 0.
		 */
		public String total;
        public int pagesize;
        public int pagetotal;

		@Override
		public String toString() {
			return "FruitResult{" +
					"rows=" + rows +
					", total='" + total + '\'' +
					", pagesize=" + pagesize +
					", pagetotal=" + pagetotal +
					'}';
		}
	}

}
