/*
 * Builds one page of a multi-page guide by inflating guidepage_view_item into itself and showing
 * the given image. It draws a row of total dots, with the dot at position highlighted. Only the
 * last page wires its button to GuideButtonClickListener. That listener reports to the hosting
 * Context when the Context implements GuideListener.
 */
package com.fennerix.fruitmarket.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennerix.fruitmarket.R;

/**
 * 引导页--单页view
 * 
 * 
 */
public class GuidePageView extends RelativeLayout {

	private ImageView image;
	private Button gotoButton;
	private LinearLayout dotsContainer;
	private Context context;
	private LinearLayout.LayoutParams params;
	GuideListener listener;

	public GuidePageView(Context context, int position, int total, int resId) {
		super(context);
		this.context = context;
		// The listener comes only from the Context; if the Context does not implement
		// GuideListener, the button click does nothing.
		if (context instanceof GuideListener) {
			this.listener = (GuideListener) context;
		}
		RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.guidepage_view_item, this);
		this.image = (ImageView) relativeLayout.findViewById(R.id.img);
		this.image.setImageResource(resId);
		this.gotoButton = (Button) relativeLayout.findViewById(R.id.goto_use);
		dotsContainer = (LinearLayout) relativeLayout.findViewById(R.id.dotsContainer);
		// Width 0 with weight 1 shares the row equally among the dots, each 30 pixels tall; one
		// params object is reused for every dot.
		params = new LinearLayout.LayoutParams(0, 30, 1);
		params.gravity = Gravity.CENTER;

		for (int i = 0; i < total; i++) {
			if (i == position) {
				dotsContainer.addView(createDot(true), params);
			} else {
				dotsContainer.addView(createDot(false), params);
			}
		}
		// With total 3, only position 2 makes the button visible and clickable; other pages keep
		// the visibility set in the layout.
		if (position == total - 1) {
			this.gotoButton.setVisibility(View.VISIBLE);
			// Button的响应事例监听
			this.gotoButton.setOnClickListener(new GuideButtonClickListener(this));
		}

	}

	private View createDot(boolean isCurrent) {
		ImageView view = new ImageView(context);
		view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		if (isCurrent) {
			view.setImageResource(R.mipmap.home_slide_dot_focus);
		} else {
			view.setImageResource(R.mipmap.home_slide_dot_blur);
		}
		return view;
	}
}
