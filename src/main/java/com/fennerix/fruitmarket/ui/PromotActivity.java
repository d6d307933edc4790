/*
 * Promotion screen: reads "promotId" from the launching intent, then wires the back button and the
 * send button. The send listener gets both phone fields and the tip text view, so any work on the
 * numbers or the tip is done in that listener.
 */
package com.fennerix.fruitmarket.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.view.ClearEditText;

/**
 * 活动优惠 - App 
 * 
 */
public class PromotActivity extends BaseActivity {
	/**
	 * Null when the launching intent has no "promotId" extra; it is kept on the activity, where
	 * the listeners holding this activity can reach it.
	 */
	String promotId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promot_free);
		promotId = getIntent().getStringExtra("promotId");
		TextView tipText = (TextView) findViewById(R.id.text_promot_tip);
		ClearEditText phoneView1 = (ClearEditText) findViewById(R.id.edit_telephone1);
		ClearEditText phoneView2 = (ClearEditText) findViewById(R.id.edit_telephone2);
		ImageButton backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new PromotNavigateClickListener(this));
		Button submitButton = (Button) findViewById(R.id.btn_promot_send);
		submitButton.setOnClickListener(new PromotSubmitClickListener(this, phoneView1, phoneView2, tipText));
	}

}
