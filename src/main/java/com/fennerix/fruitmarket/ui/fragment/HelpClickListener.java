/*
 * Click handler for the personal center's help row. It opens the help center screen with no extras
 * and no login check.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.ui.HelpCenterActivity;

class HelpClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    HelpClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.startActivity(new Intent(fragment.getActivity(), HelpCenterActivity.class));
    }
}
