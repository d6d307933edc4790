/*
 * Applies the row tapped in the job list. It shows the row's text in the activity's major view,
 * stores it as the profile's major, posts the profile to the user-edit endpoint and cancels the
 * dialog. JobEditCallback handles the reply.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;

import java.util.LinkedHashMap;

class JobItemClickListener implements AdapterView.OnItemClickListener {
    ShowJobDialogListener outer;
    AlertDialog dialog;

    JobItemClickListener(ShowJobDialogListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's own text, "学生" or "员工" from ShowJobDialogListener's list, is stored as the
        // value.
        String text = adapterView.getItemAtPosition(position).toString();
        outer.activity.majorView.setText(text);

        PersonInfoActivity.personInfo.major = text;

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        PersonInfoActivity.fillUserParams(outer.activity, PersonInfoActivity.personInfo, params);
        outer.activity.requestWithParams(Request.Method.POST, ApiUrl.USER_EDIT.getUrl(), params, new JobEditCallback(this));
        dialog.cancel();
    }
}
