/*
 * Applies the email typed in the edit dialog. It shows the email on the activity, stores it in the
 * shared profile, posts the profile to the user-edit endpoint and dismisses the dialog.
 * EmailEditCallback handles the reply.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.view.ClearEditText;
import com.fennerix.fruitmarket.view.EditDialog;

import java.util.LinkedHashMap;

/**
 * 修改 email
 *
 */
class EmailConfirmListener implements View.OnClickListener {
    ShowEmailDialogListener outer;
    ClearEditText input;
    EditDialog dialog;

    EmailConfirmListener(ShowEmailDialogListener outer, ClearEditText input, EditDialog dialog) {
        this.outer = outer;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        System.out.println(input.getText().toString());
        // The text goes through exactly as typed, so an empty field sets the email to an empty
        // string.
        outer.activity.emailView.setText(input.getText().toString());

        PersonInfoActivity.personInfo.email = input.getText().toString();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        PersonInfoActivity.fillUserParams(outer.activity, PersonInfoActivity.personInfo, params);
        outer.activity.requestWithParams(Request.Method.POST, ApiUrl.USER_EDIT.getUrl(), params, new EmailEditCallback(this));
        // Dismissing comes after the request is queued, so the reply is handled after the dialog
        // has closed.
        dialog.dismiss();
    }
}
