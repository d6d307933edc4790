/*
 * Holds a list of PromotQuery entries, each with an id, name, type and a used flag that defaults
 * to false.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询是否有可用优惠
 *
 */
public class PromotQueryResult extends ResponseResult {
	public List<PromotQuery> data = new ArrayList<PromotQueryResult.PromotQuery>();
	
	public static class PromotQuery {
		public String prom_id;
		public String name;
		public String type;
		public boolean used;
	}
}
