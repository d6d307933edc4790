/*
 * Measures a ListView to the full height of all its rows by swapping in an unbounded height spec.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 测量时展开全部条目的ListView
 */
public class AllShowListView extends ListView {

	public AllShowListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // Shifted right by two so the size fits in the 30 bits MeasureSpec keeps beside its two
	    // mode bits.
	    int expandSpec = MeasureSpec.makeMeasureSpec(
	            Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);         
	    super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
