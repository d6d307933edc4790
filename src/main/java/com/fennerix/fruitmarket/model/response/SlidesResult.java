/*
 * Holds a list of SlideData entries behind getData and setData, each with title, image and url
 * strings and a toString for output.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class SlidesResult extends ResponseResult {
	private List<SlideData> data = new ArrayList<SlidesResult.SlideData>();

	public List<SlideData> getData() {
		return data;
	}

	/**
	 * Replaces the list reference itself, so passing null makes getData return null.
	 */
	public void setData(List<SlideData> data) {
		this.data = data;
	}
	
	/**
	 * A non-static inner class, so constructing one needs an enclosing SlidesResult instance.
	 */
	public class SlideData {
		public String title;
		public String img;
		public String url;
		
		@Override
		public String toString() {
			return "SlideData{" +
					"title='" + title + '\'' +
					", img='" + img + '\'' +
					", url='" + url + '\'' +
					'}';
		}
	}
}
