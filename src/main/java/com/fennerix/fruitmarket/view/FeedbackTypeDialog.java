/*
 * Dialog that lets the user pick one of seven feedback types laid out in dialog_feedback_type.
 * Each option gets its own FeedbackClickListener. That listener reports the option's text to the
 * FeedbackTypeListener given to the constructor, then closes the dialog.
 */
package com.fennerix.fruitmarket.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

public class FeedbackTypeDialog extends Dialog {

	/**
	 * Package-private so FeedbackClickListener can read it; if it is null, a click throws
	 * NullPointerException when the choice is reported.
	 */
	FeedbackTypeListener listener;
	private Context context;

	public FeedbackTypeDialog(Context context, FeedbackTypeListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉dialog的标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Android requires requestWindowFeature to be called before any content is set, so the
		// title is removed first.
		setContentView(R.layout.dialog_feedback_type);
		TextView feedback_1 = (TextView) findViewById(R.id.feedback_1);
		TextView feedback_2 = (TextView) findViewById(R.id.feedback_2);
		TextView feedback_3 = (TextView) findViewById(R.id.feedback_3);
		TextView feedback_4 = (TextView) findViewById(R.id.feedback_4);
		TextView feedback_5 = (TextView) findViewById(R.id.feedback_5);
		TextView feedback_6 = (TextView) findViewById(R.id.feedback_6);
		TextView feedback_7 = (TextView) findViewById(R.id.feedback_7);
		feedback_1.setOnClickListener(new FeedbackClickListener(this));
		feedback_2.setOnClickListener(new FeedbackClickListener(this));
		feedback_3.setOnClickListener(new FeedbackClickListener(this));
		feedback_4.setOnClickListener(new FeedbackClickListener(this));
		feedback_5.setOnClickListener(new FeedbackClickListener(this));
		feedback_6.setOnClickListener(new FeedbackClickListener(this));
		feedback_7.setOnClickListener(new FeedbackClickListener(this));
	}
}
