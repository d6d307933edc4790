package com.fennerix.fruitmarket.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Spins the wheel. buttonIndex picks which sectorAngles entry sets the final offset.
 */
class LotterySpinClickListener implements android.view.View.OnClickListener {

    final int buttonIndex;
    final LotteryActivity activity;

    LotterySpinClickListener(LotteryActivity lotteryactivity, int i) {
        activity = lotteryactivity;
        buttonIndex = i;
    }

    public void onClick(View v) {
        // One spin per draw; later taps are ignored.
        if (!activity.canSpin)
            return;
        activity.canSpin = false;
        // Picks one of the first four highlightIndexes entries as the number of full turns.
        int i = activity.highlightIndexes[(int)(Math.random() * 4.0D)];
        int j;
        if (buttonIndex == 4)
            j = activity.sectorAngles[7];
        else
        if (buttonIndex == 5)
            j = activity.sectorAngles[1];
        else
            j = activity.sectorAngles[3];
        // Example: i = 3 and j = 90 give k = 3 * 360 + 90 = 1170 degrees.
        int k = i * 360 + j;
        // Each spin starts from the current angle and turns around the view's centre, at 0.5 of
        // its width and height.
        RotateAnimation rotateanimation = new RotateAnimation(activity.currentIndex, activity.currentIndex + k, 1, 0.5F, 1, 0.5F);
        // Stored before the animation runs, so the end listener reads the final angle.
        activity.currentIndex = activity.currentIndex + k;
        // j / 360 is integer division. With j = 90 and i = 3 this gives (0 + 3) * 500 = 1500 ms.
        long l = (long)(j / 360 + i) * 500L;
        rotateanimation.setDuration(l);
        // Fill-after keeps the wheel at its final angle once the animation ends.
        rotateanimation.setFillAfter(true);
        rotateanimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateanimation.setAnimationListener(activity.animationListener);
        activity.wheelView.startAnimation(rotateanimation);
    }
}
