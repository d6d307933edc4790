/*
 * Login button handler used when the personal center is built while logged out. It opens the login
 * screen with the personal center recorded as the origin.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.ui.LoginActivity;

class LoginRedirectListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    LoginRedirectListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        intent.putExtra("from", "HomePersonalCenterFragment");
        fragment.startActivity(intent);
    }
}
