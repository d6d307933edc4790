/*
 * Builds and shows a gender dialog from a shared list layout, offering two fixed choices. A cancel
 * button closes the dialog. Tapping a row hands off to GenderItemClickListener, which saves the
 * choice and closes the same dialog.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

import java.util.Arrays;

/**
 * 点击修改个人信息中的性别显示性别选择对话框
 *
 */
class ShowGenderDialogListener implements View.OnClickListener {
    PersonInfoActivity activity;

    ShowGenderDialogListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 布局文件
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogList = inflater.inflate(R.layout.layout_dialog_list, null);
        // 取消按钮
        Button negativeButton = (Button) dialogList.findViewById(R.id.negativeButton);
        TextView titleView = (TextView) dialogList.findViewById(R.id.text_dialog_title);
        titleView.setText("修改性别");
        AllShowListView listView = (AllShowListView) dialogList.findViewById(R.id.listView_dialog);
        // Rows use the platform's simple_expandable_list_item_1 layout. The row strings themselves
        // become the stored value.
        listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_expandable_list_item_1,
                Arrays.asList("男", "女")));

        AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogList).create();
        // 取消事件绑定
        negativeButton.setOnClickListener(new GenderCancelListener(this, dialog));

        // Touches outside the dialog do not close it, so only the cancel button, a row tap or the
        // back key end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The item listener is set after show but before any tap can arrive, because both run on
        // the UI thread.
        listView.setOnItemClickListener(new GenderItemClickListener(this, dialog));
    }
}
