/*
 * Click listener that opens the given activity from the personal-center fragment, but only when
 * the stored "isLogin" flag is "yes" in any letter case; otherwise the click does nothing.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;

class OpenActivityListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;
    final Class<?> activityClass;

    OpenActivityListener(PersonalCenterFragment fragment, Class<?> activityClass) {
        this.fragment = fragment;
        this.activityClass = activityClass;
    }

    @Override
    public void onClick(View v) {
        // 需在登录状态下才能进入
        String loginState = PrefsHelper.getString(fragment.getActivity().getApplicationContext(), "isLogin");
        // A missing or blank flag fails the check, so a logged-out user stays on the page.
        if (!StringUtils.isEmpty(loginState) && "yes".equalsIgnoreCase(loginState)) {
            fragment.startActivity(new Intent(fragment.getActivity(), activityClass));
        }
    }
}
