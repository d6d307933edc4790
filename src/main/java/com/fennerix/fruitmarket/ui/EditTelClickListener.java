/*
 * Takes the number typed in the phone dialog and shows it on the activity. It stores the number in
 * the shared profile, posts the profile to the user-edit endpoint and cancels the dialog.
 * UserEditCallback handles the reply.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.view.ClearEditText;

import java.util.LinkedHashMap;

/**
 * 编辑电话号码的确定按钮事件
 *
 */
class EditTelClickListener implements View.OnClickListener {
    ChangePhoneClickListener outer;
    ClearEditText input;
    AlertDialog dialog;

    EditTelClickListener(ChangePhoneClickListener outer, ClearEditText input, AlertDialog dialog) {
        this.outer = outer;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The view and the profile change before the server answers, and they stay changed even if
        // the server rejects the edit.
        outer.activity.telView.setText(input.getText().toString());

        PersonInfoActivity.personInfo.tel = input.getText().toString();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        PersonInfoActivity.fillUserParams(outer.activity, PersonInfoActivity.personInfo, params);
        outer.activity.requestWithParams(Request.Method.POST, ApiUrl.USER_EDIT.getUrl(), params, new UserEditCallback(this));
        dialog.cancel();
    }
}
