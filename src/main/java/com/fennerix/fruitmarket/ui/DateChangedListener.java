/*
 * Passed to DatePicker.init as the change listener. It keeps no state of its own and ignores every
 * change.
 */
package com.fennerix.fruitmarket.ui;

import android.widget.DatePicker;

class DateChangedListener implements DatePicker.OnDateChangedListener {
    ShowBirthDialogListener parent;

    DateChangedListener(ShowBirthDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int day) {
        // 日期在确定时才读取，这里不做处理
    }
}
