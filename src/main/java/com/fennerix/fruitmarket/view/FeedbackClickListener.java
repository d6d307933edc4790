/*
 * Click handler shared by the feedback type options: it passes the clicked TextView's text to the
 * dialog's listener, then dismisses the dialog.
 */
package com.fennerix.fruitmarket.view;

import android.view.View;
import android.widget.TextView;

public class FeedbackClickListener implements android.view.View.OnClickListener {
	final FeedbackTypeDialog dialog;

	public FeedbackClickListener(FeedbackTypeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The cast means this listener only works on TextViews; any other view throws
		// ClassCastException here.
		TextView textView = (TextView) view;
		this.dialog.listener.onTypeSelected(textView.getText().toString());
		this.dialog.dismiss();
	}

}
