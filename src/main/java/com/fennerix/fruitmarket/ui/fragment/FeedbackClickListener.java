/*
 * Click handler for the personal center's feedback row. It opens the feedback screen with no login
 * check and no extras.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.ui.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    FeedbackClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), FeedbackActivity.class));
    }
}
