/*
 * Shows text as a long toast through the application context, so callers need no activity.
 */
package com.fennerix.fruitmarket.c;

import android.widget.Toast;

import com.fennerix.fruitmarket.App;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(App.getAppContext(), text, Toast.LENGTH_LONG).show();
    }
}
