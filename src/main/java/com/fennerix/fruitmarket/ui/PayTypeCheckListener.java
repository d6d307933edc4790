/*
 * Returns the chosen payment type from PaymentActivity. Checking a radio button sets PayType to
 * "5" for zhifubao or "7" for weixin, then reports RESULT_OK and closes the screen.
 */
package com.fennerix.fruitmarket.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.fennerix.fruitmarket.R;

class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PaymentActivity activity;

    PayTypeCheckListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkRid) {
        Intent intent = new Intent();
        switch (checkRid) {
            case R.id.zhifubao:
                intent.putExtra("PayType", "5");
                break;
            case R.id.weixin:
                intent.putExtra("PayType", "7");
                break;
            // Any other checked id falls back to "5", so the result carries a PayType in every
            // case.
            default:
                intent.putExtra("PayType", "5");
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
