/*
 * Search screen: focuses the edit field, asks ShowKeyboardTask to run after a delay, and wires the
 * back and search buttons to their listeners.
 */
package com.fennerix.fruitmarket.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

import java.util.Timer;

public class SearchActivity extends BaseActivity {
	EditText searchEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		searchEdit = (EditText) findViewById(R.id.edit);
		searchEdit.requestFocus();
		
		// The task runs once, 500 ms later, on the Timer's own background thread rather than on
		// the UI thread.
		new Timer().schedule(new ShowKeyboardTask(this), 500);
		
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new SearchBackClickListener(this));
		
		TextView searchBtn = (TextView) findViewById(R.id.search);
		searchBtn.setOnClickListener(new SearchSubmitClickListener(this));
		
	}

}
