/*
 * Routes the app after the splash animation ends. A first launch goes to the guide pages. A launch
 * with no saved school goes to the pick-site screen. Otherwise a version check is posted and
 * VersionCheckCallback handles the reply. The first two paths finish the splash screen with a
 * left-push transition, while the third leaves it open.
 */
package com.fennerix.fruitmarket.ui;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;

import java.util.HashMap;
import java.util.Map;

class SplashAnimationListener implements AnimationListener {

	SplashAnimationListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 判断是否是第一次开启应用
		String isFirstIn = PrefsHelper.getString(activity.getApplicationContext(), activity.getString(R.string.isfirst));
		// 如果是第一次进入引导页
		if (StringUtils.isEmpty(isFirstIn)) {
			// 使用Intent捆绑SplashActivity --> GuideActivity
			activity.openActivity(GuidePageActivity.class);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			activity.finish();
		} else {
			// 判断提货点是否选择
			String schoolId = PrefsHelper.getString(activity.getApplicationContext(), "SchoolId");
			String schoolName = PrefsHelper.getString(activity.getApplicationContext(), "SchoolName");
			// Both SchoolId and SchoolName must be non-empty. SchoolSelectResponseListener saves
			// them together, and if either is missing the user is sent to pick a site.
			if (StringUtils.isEmpty(schoolId) || StringUtils.isEmpty(schoolName)) {
				activity.openActivity(PickSiteActivity.class);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				activity.finish();
			} else {
				// 非第一次进入
				// 版本检测
				Map<String, String> params = new HashMap<String, String>();
				// plat is sent as the string 1. HashMap keeps no fixed order, which does not
				// matter with a single entry.
				params.put("plat", String.valueOf(1));
				activity.requestWithParams(Request.Method.POST, ApiUrl.VERSION.getUrl(), params, new VersionCheckCallback(
						SplashAnimationListener.this));
			}

		}
	}

	final SplashActivity activity;
}
