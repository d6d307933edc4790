/*
 * Screen with two image buttons: one is handled by RedShareClickListener, which gets the "promId"
 * extra, and the other by RedShareHomeClickListener, which gets only the activity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.fennerix.fruitmarket.R;

public class RedShareActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redshare);
		
		Intent intent = getIntent();
		// Null if the extra is absent; it is passed on unchanged.
		final String  id = intent.getStringExtra("promId");
		ImageView friend = (ImageView) findViewById(R.id.btn_red_friend);
		friend.setOnClickListener(new RedShareClickListener(this, id));
		
		ImageView nohave = (ImageView) findViewById(R.id.btn_red_nohave);
		nohave.setOnClickListener(new RedShareHomeClickListener(this));
	}

}
