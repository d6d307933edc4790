/*
 * Login button handler installed after a successful logout. It reaches the fragment through
 * LogoutCallback and its LogoutClickListener, then opens the login screen with the personal center
 * recorded as the origin.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.ui.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final LogoutCallback parent;

    LoginClickListener(LogoutCallback logoutCallback) {
        this.parent = logoutCallback;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.parent.fragment.getActivity(), LoginActivity.class);
        intent.putExtra("from", "HomePersonalCenterFragment");
        parent.parent.fragment.startActivity(intent);
    }
}
