/*
 * Starts a 60-second countdown on the send button of the phone-change dialog, but only once the
 * phone field holds some text.
 */
package com.fennerix.fruitmarket.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fennerix.fruitmarket.c.CodeCountDownTimer;
import com.fennerix.fruitmarket.view.ClearEditText;

class ChangePhoneSendCodeClickListener implements View.OnClickListener {
    final ChangePhoneClickListener parent;
    final ClearEditText input;
    final Button button;

    ChangePhoneSendCodeClickListener(ChangePhoneClickListener parent, ClearEditText input, Button button) {
        this.parent = parent;
        this.input = input;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // An empty phone field makes the click do nothing; the text is not checked for length or
        // format.
        if (!TextUtils.isEmpty(input.getText().toString())) {
            // 60000 ms in 1000 ms ticks gives 60 one-second steps, driven on the send button.
            new CodeCountDownTimer(parent.activity, 60000L, 1000L,
                    button).start();
        }
    }
}
