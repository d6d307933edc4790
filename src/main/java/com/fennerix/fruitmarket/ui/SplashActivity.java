/*
 * Splash screen: records the display's density and pixel size into static Constants fields, keeps
 * the App instance and a main-looper Handler, and attaches a loading animation whose events go to
 * SplashAnimationListener. jumpToNavigation opens NavigationActivity and adds downloadUrl as
 * "DOWNURL" only when told there is an update.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.Constants;

/**
 * App - Splash (loading...)
 *
 */
public class SplashActivity extends BaseActivity {
	public static final String TAG = SplashActivity.class.getSimpleName();
	protected Handler handler = null;

	private ImageView loadingImage = null;

	boolean newVersionFound = false; // 是否有新版本
	private boolean hasUpdate = false;
	private boolean downloading = false;
	String downloadUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		loadingImage = (ImageView)findViewById(R.id.splash_loading_item);

		DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Constants.SCREEN_* hold these values only after this runs; density is the display scale
		// factor, and width and height are in pixels.
		Constants.SCREEN_DENSITY = displayMetrics.density;
		Constants.SCREEN_WIDTH = displayMetrics.widthPixels;
		Constants.SCREEN_HEIGHT = displayMetrics.heightPixels;

		app = (App) getApplication();
		// Bound to the main looper, so work posted to it runs on the UI thread.
		handler = new Handler(this.getMainLooper());

		startLoadingAnimation();
	}

	/**
	 * 启动时加载动画显示
	 */
	protected void startLoadingAnimation() {
		Animation animation = AnimationUtils.loadAnimation(this,R.anim.splash_loading);
		animation.setAnimationListener(new SplashAnimationListener(this));
		loadingImage.setAnimation(animation);
	}

	/**
	 * 跳过启动页，进入主界面
	 */
	void jumpToNavigation(boolean hasUpdate) {
		Intent intent = new Intent(this,NavigationActivity.class);
		// The parameter hides the field of the same name, so only the argument decides; with the
		// default empty downloadUrl the extra would be an empty string.
		if (hasUpdate) intent.putExtra("DOWNURL", downloadUrl);
		startActivity(intent);
	}


}
