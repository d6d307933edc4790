/*
 * Opens an edit dialog titled for the email. The positive button goes to EmailConfirmListener and
 * the negative button to EmailDismissListener.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.fennerix.fruitmarket.view.ClearEditText;
import com.fennerix.fruitmarket.view.EditDialog;

/**
 * 点击修改个人信息中的邮箱栏弹出对话框
 *
 */
class ShowEmailDialogListener implements View.OnClickListener {
    PersonInfoActivity activity;

    ShowEmailDialogListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditDialog dialog = new EditDialog(activity, "修改邮箱");
        // The cast expects the dialog's content view to be a ClearEditText. Any other view throws
        // ClassCastException.
        ClearEditText input = (ClearEditText) dialog.getContentView();

        dialog.setPositiveListener(new EmailConfirmListener(this, input, dialog));
        dialog.setNegativeListener(new EmailDismissListener(this, dialog));

        dialog.show();
    }
}
