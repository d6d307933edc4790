/*
 * Builds and shows the birthday dialog from a custom layout that holds a date picker. The confirm
 * button goes to BirthConfirmListener and the cancel button to BirthCancelListener. Both listeners
 * get the same dialog so that either can close it.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

/**
 * 修改个人信息中的生日时，显示日期对话框
 *
 */
class ShowBirthDialogListener implements View.OnClickListener {
    PersonInfoActivity activity;

    ShowBirthDialogListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 布局文件
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogTime = inflater.inflate(R.layout.layout_dialog_time, null);
        // 确定取消按钮
        Button negativeButton = (Button) dialogTime.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) dialogTime.findViewById(R.id.positiveButton);
        TextView titleView = (TextView) dialogTime.findViewById(R.id.text_dialog_title);
        titleView.setText("修改生日");
        final DatePicker datePicker = (DatePicker) dialogTime.findViewById(R.id.date_picker_birth);
        // Picker months start at zero, so the picker always opens at 1 February 1992, whatever
        // birthday the profile holds.
        datePicker.init(1992, 1, 1, new DateChangedListener(this));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogTime).create();
        // 确定取消事件绑定
        positiveButton.setOnClickListener(new BirthConfirmListener(this, datePicker, dialog));
        negativeButton.setOnClickListener(new BirthCancelListener(this, dialog));
        // Touches outside the dialog do not close it, so the buttons or the back key are the ways
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
