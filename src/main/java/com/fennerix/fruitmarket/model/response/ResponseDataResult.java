/*
 * Carries a single string payload in data, which starts empty rather than null.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

public class ResponseDataResult extends ResponseResult {
	public String data = "";
}
