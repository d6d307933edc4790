/*
 * Shows the phone-change dialog for PersonInfoActivity. It inflates the dialog layout and sets its
 * title, then hands the phone field, send button and dialog to three helper listeners.
 * ChangePhoneSendCodeClickListener starts the code countdown, EditTelClickListener handles confirm
 * and CancelClickListener handles cancel. Each helper receives this listener as its parent.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.view.ClearEditText;

class ChangePhoneClickListener implements View.OnClickListener {
    /**
     * ChangePhoneSendCodeClickListener reads the activity through this field to create its
     * countdown timer.
     */
    final PersonInfoActivity activity;

    ChangePhoneClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_dialog_tel, null);
        Button cancelButton = (Button) dialogView
                .findViewById(R.id.negativeButton);
        Button confirmButton = (Button) dialogView
                .findViewById(R.id.positiveButton);
        TextView titleView = (TextView) dialogView
                .findViewById(R.id.text_dialog_title);
        titleView.setText("修改电话");
        final ClearEditText telEdit = (ClearEditText) dialogView
                .findViewById(R.id.edit_dialog_tel);
        final ClearEditText codeEdit = (ClearEditText) dialogView
                .findViewById(R.id.edit_dialog_code);
        final Button sendButton = (Button) dialogView
                .findViewById(R.id.btn_dialog_code);
        // The dialog is created before the buttons are wired because the confirm and cancel
        // listeners take it as a constructor argument.
        final AlertDialog dialog = new AlertDialog.Builder(
                activity).setView(dialogView).create();
        sendButton.setOnClickListener(new ChangePhoneSendCodeClickListener(this, telEdit, sendButton));
        confirmButton.setOnClickListener(new EditTelClickListener(this, telEdit, dialog));
        cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
        // Touches outside the dialog do not close it, so the user leaves through the dialog's own
        // buttons; this does not block the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
