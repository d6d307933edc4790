/*
 * Applies the row tapped in the gender list. It shows the row's text on the activity, stores it in
 * the shared profile, posts the profile to the user-edit endpoint and cancels the dialog.
 * GenderEditCallback handles the reply.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;

import java.util.LinkedHashMap;

class GenderItemClickListener implements AdapterView.OnItemClickListener {
    ShowGenderDialogListener outer;
    AlertDialog dialog;

    GenderItemClickListener(ShowGenderDialogListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's own text, "男" or "女" from ShowGenderDialogListener's list, is stored as the
        // value.
        String text = adapterView.getItemAtPosition(position).toString();
        outer.activity.sexView.setText(text);

        PersonInfoActivity.personInfo.sex = text;

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        PersonInfoActivity.fillUserParams(outer.activity, PersonInfoActivity.personInfo, params);
        outer.activity.requestWithParams(Request.Method.POST, ApiUrl.USER_EDIT.getUrl(), params, new GenderEditCallback(this));
        dialog.cancel();
    }
}
