/*
 * Timer task that asks the input method manager to show the soft keyboard for the search field.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

	ShowKeyboardTask(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// run is called on the Timer's own thread, not the UI thread. Passing 0 as flags requests
		// the keyboard without forcing it.
		InputMethodManager inputManager = (InputMethodManager) activity.searchEdit.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(activity.searchEdit, 0);
	}

	final SearchActivity activity;
}
