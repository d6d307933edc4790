/*
 * Takes the school typed in the edit dialog and shows it on the activity. It stores it in the
 * shared profile, posts the profile to the user-edit endpoint and dismisses the dialog.
 * SchoolEditCallback handles the reply.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.view.ClearEditText;
import com.fennerix.fruitmarket.view.EditDialog;

import java.util.LinkedHashMap;

/**
 * 点击之后改变当前学校栏信息
 *
 */
class SchoolConfirmListener implements View.OnClickListener {
    ShowSchoolDialogListener outer;
    ClearEditText input;
    EditDialog dialog;

    SchoolConfirmListener(ShowSchoolDialogListener outer, ClearEditText input, EditDialog dialog) {
        this.outer = outer;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        System.out.println(input.getText().toString());
        // The text goes through exactly as typed, so an empty field sets the school to an empty
        // string.
        outer.activity.schoolView.setText(input.getText().toString());

        // The profile is changed before the server answers, so the new school stays in memory
        // whatever the reply says.
        PersonInfoActivity.personInfo.school = input.getText().toString();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        PersonInfoActivity.fillUserParams(outer.activity, PersonInfoActivity.personInfo, params);
        outer.activity.requestWithParams(Request.Method.POST, ApiUrl.USER_EDIT.getUrl(), params, new SchoolEditCallback(this));
        dialog.dismiss();
    }
}
