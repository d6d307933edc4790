/*
 * Closes the lottery result dialog and opens NavigationActivity without an Index extra; the
 * lottery activity itself is not finished here.
 */
package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;
import android.content.Intent;

class LotteryResultDialogListener implements android.content.DialogInterface.OnClickListener {

    final LotteryAnimationListener owner;

    LotteryResultDialogListener(LotteryAnimationListener lotteryanimationlistener) {
        owner = lotteryanimationlistener;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        Intent intent = new Intent(owner.activity, NavigationActivity.class);
        owner.activity.startActivity(intent);
    }
}
