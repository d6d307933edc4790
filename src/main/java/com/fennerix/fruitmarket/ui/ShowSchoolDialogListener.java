/*
 * Opens an edit dialog titled for the school. The positive button goes to SchoolConfirmListener
 * and the negative button to DialogDismissListener.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.fennerix.fruitmarket.view.ClearEditText;
import com.fennerix.fruitmarket.view.EditDialog;

/**
 * 点击修改个人信息中的学校栏弹出对话框
 *
 */
class ShowSchoolDialogListener implements View.OnClickListener {
    PersonInfoActivity activity;

    ShowSchoolDialogListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditDialog dialog = new EditDialog(activity, "修改学校");
        // The cast expects the dialog's content view to be a ClearEditText. Any other view throws
        // ClassCastException.
        ClearEditText input = (ClearEditText) dialog.getContentView();

        dialog.setPositiveListener(new SchoolConfirmListener(this, input, dialog));
        dialog.setNegativeListener(new DialogDismissListener(this, dialog));

        dialog.show();
    }
}
