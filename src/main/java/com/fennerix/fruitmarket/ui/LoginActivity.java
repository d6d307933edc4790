/*
 * Shows the login form. It prefills the user name and password from the intent when given, and
 * attaches listeners for forgotten password, register and submit. The title bar leads to the home
 * tab. The page the user came from is kept in fromPage, which is package-visible.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.view.ClearEditText;

public class LoginActivity extends BaseActivity {
  
	/** 进入登录界面前的来源页面 */
	String fromPage;  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login);

        Intent intent = new Intent(LoginActivity.this, NavigationActivity.class);
        intent.putExtra("Index", Constants.TAB_HOME);
        addWhiteTitleBarWithIntent("登录", intent);

		Intent intent2 = getIntent();
		// Falls back to an empty string when the extra is absent, so fromPage is not null because
		// of a missing extra.
		fromPage = intent2.hasExtra("from") ? intent2.getStringExtra("from") : "";
		
		String userName = intent2.getStringExtra("userName");
		String password = intent2.getStringExtra("password");

		final ClearEditText userNameET = (ClearEditText) findViewById(R.id.edit_login_username);
		// The fields are filled only for non-empty values, so otherwise they keep the layout's
		// content.
		if (!StringUtils.isEmpty(userName)) {
			userNameET.setText(userName);
		}
		final ClearEditText pwdET = (ClearEditText) findViewById(R.id.edit_login_pwd);
		if (!StringUtils.isEmpty(password)) {
			pwdET.setText(password);
		}

		TextView forgetPwdText = (TextView) findViewById(R.id.text_login_forget_code);
		forgetPwdText.setOnClickListener(new LoginFindPasswordClickListener(LoginActivity.this));

		Button registerButton = (Button) findViewById(R.id.btn_login_register);
		registerButton.setOnClickListener(new LoginRegisterClickListener(LoginActivity.this));

		Button submitButton = (Button) findViewById(R.id.btn_login_ok);
		// The submit listener gets both input fields, which it can read at click time, plus the
		// user name as it came in the intent.
		submitButton.setOnClickListener(new LoginSubmitClickListener(LoginActivity.this, userNameET, pwdET, userName));
	}

}
