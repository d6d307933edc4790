/*
 * Callback fired when the user taps the button on the last guide page.
 */
package com.fennerix.fruitmarket.view;

/**
 * 引导页观察者--当用户点击"立即使用"时
 * 
 * 
 */
public interface GuideListener {

	void onGuideFinished();
}
