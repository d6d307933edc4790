/*
 * Wraps a list of category entries, each with id, title and type strings.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;

public class CategoryResult extends ResponseResult {
	
	public ArrayList<CategoryData> data;
	
	public class CategoryData{
		public String id;
		public String title;
		public String type;
		
		/**
		 * id and title start as the shared empty string; type is left null.
		 */
		public CategoryData(){
			id = StringUtils.EMPTY;
			title = StringUtils.EMPTY;
		}
	}
	
	public CategoryResult(){
		data = new ArrayList<CategoryData>();
	}

}
