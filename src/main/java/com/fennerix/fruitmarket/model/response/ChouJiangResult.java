/*
 * Carries a single integer code inside data, which stays null until assigned.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

public class ChouJiangResult extends ResponseResult {
	
	public ChoujiangData data;

	public static class ChoujiangData {
		public int code;
		public ChoujiangData() {
			code = 0;
		}
	}
	
}
