/*
 * Cancels the phone-number dialog it was built with, so the typed number is neither shown nor
 * sent.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * 编辑电话号码的取消按钮事件
 *
 */
class CancelClickListener implements View.OnClickListener {
    ChangePhoneClickListener outer;
    AlertDialog dialog;

    CancelClickListener(ChangePhoneClickListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
