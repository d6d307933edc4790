/*
 * Shows the SMS code step of registration. The user name, password and phone number must all
 * arrive in the intent, or the screen shows a toast, opens the register screen and closes itself.
 * Otherwise it shows the phone number, draws a random code and hands that code and the number to
 * the send-code button's listener. It gives the user name, number and password to the confirm
 * button's listener.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.view.ClearEditText;

import java.security.SecureRandom;
import java.util.Random;

public class IdentifyActivity extends BaseActivity
{
    ClearEditText codeInput;
    Button identifyButton;
    private static String smsSendAction = "SMS_SEND_ACTIOIN";
    private static String smsDeliveredAction = "SMS_DELIVERED_ACTION";
    private TextView telText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_identify);
        addWhiteTitleBarWithIntent("验证码", new Intent(IdentifyActivity.this,
                LoginActivity.class));

        Intent intent = getIntent();
        String userName = intent.getStringExtra("userName");
        String password = intent.getStringExtra("password");
        String tel = intent.getStringExtra("tel");
        // All three extras must be non-empty; return stops onCreate before any view is bound.
        if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)
                || StringUtils.isEmpty(tel)) {
            Toast.makeText(IdentifyActivity.this, "电话号码为空", Toast.LENGTH_LONG)
                    .show();
            startActivity(new Intent(IdentifyActivity.this, RegisterActivity.class));
            finish();
            return;
        }
        telText = (TextView) findViewById(R.id.text_identify_tel);
        // The number is appended to the text the layout already holds in this view.
        telText.setText(telText.getText().toString() + tel);
        Random random = new SecureRandom();
        // nextInt(1000) yields a value from 0 to 999 inclusive, so the code can have fewer than
        // three digits.
        int randomCode = random.nextInt(1000);
        identifyButton = (Button)findViewById(R.id.btn_identify_code);
        // The code is drawn once per onCreate and given to the listener, so it changes only when
        // the screen is created again.
        identifyButton.setOnClickListener(new IdentifySendCodeClickListener(IdentifyActivity.this, randomCode, tel));
        ((Button)findViewById(R.id.btn_identify_ok)).setOnClickListener(new RegisterClickListener(IdentifyActivity.this, userName, tel, password));
    }
}
