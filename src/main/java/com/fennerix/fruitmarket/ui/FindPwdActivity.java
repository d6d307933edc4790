/*
 * Password-recovery form with phone and code inputs. The send-code button's listener receives a
 * random number drawn when the activity is created, and ResetPwdClickListener handles the submit
 * button. The title bar's back intent opens LoginActivity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.view.ClearEditText;

import java.security.SecureRandom;

public class FindPwdActivity extends BaseActivity {
    ClearEditText phoneInput;
    ClearEditText codeInput;
    Button sendCodeButton;
    String identifyCode;
    String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_find_pwd);
        addWhiteTitleBarWithIntent("找回密码", new Intent(this,
                LoginActivity.class));
        app = (App) this.getApplication();
        
        phoneInput = (ClearEditText) findViewById(R.id.edit_find_tel);
    	codeInput = (ClearEditText) findViewById(R.id.edit_find_code);
    	// nextInt(1000) gives 0 to 999, so the value can have fewer than three digits, e.g. 7. A
    	// new number is drawn each time onCreate runs.
    	int identifyNumber = new SecureRandom().nextInt(1000);

        sendCodeButton = (Button) findViewById(R.id.btn_identify_code);

        sendCodeButton.setOnClickListener(new SendCodeClickListener(this, identifyNumber));

        Button submitButton = (Button) findViewById(R.id.btn_find_send);
        
        submitButton.setOnClickListener(new ResetPwdClickListener(this));
    }
}
