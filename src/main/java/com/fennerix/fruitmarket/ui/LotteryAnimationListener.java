package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.Gravity;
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
     * Example: currentAngle 100 gives 100 % 360 / 45 = 2, so the prize is at index 7 - 2 = 5.
     * Because currentAngle only grows, the index stays in 0..7.
     */
    public void onAnimationEnd(Animation animation) {
        // Maps the final wheel angle to one of the eight 45-degree prize sectors
        String prize = activity.prizeNames[7 - activity.currentAngle % 360 / 45];
        AlertDialog alertdialog = (new android.app.AlertDialog.Builder(activity)).setTitle("\u62BD\u5956\u7ED3\u679C").setCancelable(false).setMessage(prize).setPositiveButton("\u8FD4\u56DE", new LotteryResultDialogListener(this)).create();
        // Gravity.BOTTOM places the dialog at the bottom of the screen.
        alertdialog.getWindow().setGravity(Gravity.BOTTOM);
        alertdialog.show();
    }
}
