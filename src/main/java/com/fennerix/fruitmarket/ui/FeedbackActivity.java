/*
 * Feedback screen where the feedback_name TextView does two jobs. Through
 * FeedbackDialogClickListener it opens the type dialog, and through onTypeSelected it shows the
 * chosen type. feedbackName and userSelect are the same view.
 */
package com.fennerix.fruitmarket.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.view.FeedbackTypeListener;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackTypeListener {
	private TextView feedbackName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
        feedbackName = (TextView) findViewById(R.id.feedback_name);
        ImageView backButton = (ImageView) findViewById(R.id.comm_title_bar_back);
        TextView userSelect = (TextView) findViewById(R.id.feedback_name);

        //标题栏返回
        backButton.setOnClickListener(new FeedbackBackClickListener(this));
        userSelect.setOnClickListener(new FeedbackDialogClickListener(this));
	}

	@Override
	public void onTypeSelected(String type){
		feedbackName.setText(type);
	}
}
