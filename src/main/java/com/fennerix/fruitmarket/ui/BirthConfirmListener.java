/*
 * Applies the date chosen in the birthday dialog. It shows the date on the activity, stores it in
 * the shared profile object, posts the profile to the user-edit endpoint and then cancels the
 * dialog. BirthEditCallback handles the reply.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;

import java.util.LinkedHashMap;

class BirthConfirmListener implements View.OnClickListener {
    ShowBirthDialogListener outer;
    DatePicker picker;
    AlertDialog dialog;

    BirthConfirmListener(ShowBirthDialogListener outer, DatePicker picker, AlertDialog dialog) {
        this.outer = outer;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int year = picker.getYear();
        // DatePicker months count from zero, hence the plus one below. For example, 5 March 1992
        // reads as month 2 and becomes "1992-3-5", with no zero padding.
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();

        outer.activity.birthView.setText(year + "-" + (month + 1) + "-" + day);

        // The profile is changed before the server answers, so the new date stays in memory
        // whatever the reply says.
        PersonInfoActivity.personInfo.birth = year + "-" + (month + 1) + "-" + day;

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        PersonInfoActivity.fillUserParams(outer.activity, PersonInfoActivity.personInfo, params);
        outer.activity.requestWithParams(Request.Method.POST, ApiUrl.USER_EDIT.getUrl(), params, new BirthEditCallback(this));
        dialog.cancel();
    }
}
