/*
 * Starts the goods list in search mode with the typed text as the key.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 提交搜索
 */
class SearchSubmitClickListener implements OnClickListener {

	SearchSubmitClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Empty text does nothing. Whitespace-only text is not trimmed, so it is still sent as
		// searchKey.
		if (!activity.searchEdit.getText().toString().isEmpty()) {
			Intent intent = new Intent(activity, GoodsListActivity.class);
			intent.putExtra("source", "search");
			intent.putExtra("searchKey", activity.searchEdit.getText().toString());
			activity.startActivity(intent);
		}
	}

	final SearchActivity activity;
}
