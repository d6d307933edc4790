/*
 * Registration screen: finds the phone, password and code fields, draws one random cookie value
 * for this activity instance and gives it to the send-code listener. The register button's
 * listener gets only the activity and works from its fields. The title bar's back intent opens
 * NavigationActivity on the person tab.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.view.ClearEditText;

import java.security.SecureRandom;

public class RegisterActivity extends BaseActivity {

	// ------------ 注册界面组件，第1屏 ---------------
	ClearEditText telephoneEdit;
	ClearEditText passwordEdit;
	ClearEditText captchaEdit;
	Button sendCodeButton;
	// ------------ END. Screen 1 ---------------
	String userName = "";
	/**
	 * Start as empty strings rather than null, and nothing in this class changes them.
	 */
	String tel = "";
	String password = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register);
		Intent intent = new Intent(this, NavigationActivity.class);
		intent.putExtra("Index", Constants.TAB_PERSON);
		addWhiteTitleBarWithIntent("注册", intent);
		// 1.初始化注册的界面
		telephoneEdit = (ClearEditText) findViewById(R.id.edit_register_tel);
		passwordEdit = (ClearEditText) findViewById(R.id.edit_register_pwd);
		captchaEdit = (ClearEditText) findViewById(R.id.edit_identify_code);
		
		// 2.实例化随机数的Cookie
		SecureRandom random = new SecureRandom();
		// Drawn once per onCreate, so every send-code click on this screen instance reuses the
		// same value, while a recreated activity draws a new one.
		final int cookieValue = random.nextInt(1000); // 0-999
		
		// 3.发送验证码的按钮点击处理
		sendCodeButton = (Button) findViewById(R.id.btn_identify_code);
		sendCodeButton.setOnClickListener(new RegisterCodeClickListener(this, cookieValue));
		
		// 4.注册按钮点击处理
		Button regButton = (Button) findViewById(R.id.btn_register_ok);
		regButton.setOnClickListener(new RegisterSubmitClickListener(this));
	}

	
}
