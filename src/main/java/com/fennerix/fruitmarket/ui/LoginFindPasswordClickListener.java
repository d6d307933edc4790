/*
 * Opens FindPwdActivity from the login screen when the bound view is clicked; the login screen is
 * not finished, so it stays underneath.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

class LoginFindPasswordClickListener implements android.view.View.OnClickListener {

    final LoginActivity activity;

    LoginFindPasswordClickListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FindPwdActivity.class));
    }
}
