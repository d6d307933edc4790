/*
 * Result type with a nested TestTE holder, public Age and Msg fields, and a private boolean Name
 * reached only through isName and setName.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

public class ModeTestResult extends ResponseResult {
	public TestTE Test;
	public int Age;
	public String Msg;
	private boolean Name;
	
	public boolean isName() {
		return Name;
	}
	public void setName(boolean name) {
		Name = name;
	}

	public class TestTE{
		public String a;
		public String c;
		public String e;
	
	}
}
