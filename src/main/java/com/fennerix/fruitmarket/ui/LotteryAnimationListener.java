package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.animation.Animation;

/**
 * When the wheel stops, shows the prize for the sector it landed on.
 */
class LotteryAnimationListener implements android.view.animation.Animation.AnimationListener {

    final LotteryActivity activity;

    LotteryAnimationListener(LotteryActivity lotteryactivity) {
        activity = lotteryactivity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Example: currentIndex 100 gives 100 % 360 / 45 = 2, so the prize is at index 7 - 2 = 5.
     * Because currentIndex only grows, the index stays in 0..7.
     */
    public void onAnimationEnd(Animation animation) {
        // Maps the final wheel angle to one of the eight 45-degree prize sectors
        String s = activity.prizeNames[7 - activity.currentIndex % 360 / 45];
        AlertDialog alertdialog = (new android.app.AlertDialog.Builder(activity)).setTitle("\u62BD\u5956\u7ED3\u679C").setCancelable(false).setMessage(s).setPositiveButton("\u8FD4\u56DE", new LotteryResultDialogListener(this)).create();
        // Gravity 80 places the dialog at the bottom of the screen.
        alertdialog.getWindow().setGravity(80);
        alertdialog.show();
    }
}
