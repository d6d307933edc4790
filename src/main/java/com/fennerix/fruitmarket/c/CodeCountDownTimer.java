/*
 * Drives a verification-code resend button through a countdown. Each tick disables the button and
 * shows the seconds left, and the finish restores a retry label and makes the button clickable
 * again. The activity is kept only to load the button background.
 */
package com.fennerix.fruitmarket.c;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.fennerix.fruitmarket.R;

public class CodeCountDownTimer extends CountDownTimer {
	private Button button;
	private Activity activity;

	public CodeCountDownTimer(Activity activity, long millisInFuture,
			long countDownInterval, Button button) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.button = button;
	}

	@SuppressLint("NewApi")
	@Override
	public void onTick(long millisUntilFinished) {
		// Blocked for the whole countdown so another code cannot be requested until onFinish.
		button.setClickable(false);
		// Whole seconds left, truncated; with 59,900 ms remaining this shows 59.
		button.setText(millisUntilFinished / 1000 + "秒后重发");
        button.setBackground(activity.getResources().getDrawable(R.mipmap.code_send_bg));
		// The span is built from the plain text so the colour can be laid over it.
		Spannable span = new SpannableString(button.getText().toString());
		// Colours the first two characters, which are the digits while ten or more seconds remain;
		// at 9 seconds the span covers "9" and the first suffix character.
		span.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 2,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 前两位显示蓝色
		button.setText(span);

	}

	@SuppressLint("NewApi")
	@Override
	public void onFinish() {
		button.setText("重新获取验证码");
		button.setClickable(true);
        button.setBackground(activity.getResources().getDrawable(R.mipmap.code_send_bg));
	}
}
