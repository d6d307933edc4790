/*
 * Carries version code, version name and download URL, all as strings; data is null until
 * assigned.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

public class CurrentVersionResult extends ResponseResult {
	
	public VersionData data;
	
	public static class VersionData{
		public String versionCode;
		public String versionName;
		public String downUrl;
	}
	

}
