/*
 * Shows a promotion page. The "Content" extra is used as an image URL and loaded into the page
 * image. The title bar's back intent returns to the home tab of NavigationActivity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.Constants;

public class FindInfoActivity extends BaseActivity {
	private String infoTitle;
	private String infoContent;
	private ImageView activityImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_info);

		Intent backIntent = new Intent(this, NavigationActivity.class);
		backIntent.putExtra("Index", Constants.TAB_HOME);
		addWhiteTitleBarWithIntent("活动", backIntent);

		Intent intent = getIntent();
		infoTitle = intent.getStringExtra("Title");
		infoContent = intent.getStringExtra("Content");
		activityImage = (ImageView) findViewById(R.id.activity_imfo_img);
		// Picasso loads the image asynchronously; activity_none shows while it loads and again if
		// loading fails.
		com.squareup.picasso.Picasso.with(this).load(infoContent).placeholder(R.mipmap.activity_none).error(R.mipmap.activity_none).into(activityImage);
    }
}
