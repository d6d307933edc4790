package com.fennerix.fruitmarket.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Spins the wheel. chouCode (the draw code) picks which sectorAngles entry sets the final offset.
 */
class LotterySpinClickListener implements android.view.View.OnClickListener {

    final int chouCode;
    final LotteryActivity activity;

    LotterySpinClickListener(LotteryActivity lotteryactivity, int chouCode) {
        activity = lotteryactivity;
        this.chouCode = chouCode;
    }

    public void onClick(View v) {
        // One spin per draw; later taps are ignored.
        if (!activity.canSpin)
            return;
        activity.canSpin = false;
        // Picks one of the first four fullTurns entries as the number of full turns.
        int turns = activity.fullTurns[(int)(Math.random() * 4.0D)];
        int sectorAngle;
        if (chouCode == 4)
            sectorAngle = activity.sectorAngles[7];
        else
        if (chouCode == 5)
            sectorAngle = activity.sectorAngles[1];
        else
            sectorAngle = activity.sectorAngles[3];
        // Example: turns = 3 and sectorAngle = 90 give totalAngle = 3 * 360 + 90 = 1170 degrees.
        int totalAngle = turns * 360 + sectorAngle;
        // Each spin starts from the current angle and turns around the view's centre, at 0.5 of
        // its width and height.
        RotateAnimation rotation = new RotateAnimation(activity.currentAngle, activity.currentAngle + totalAngle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Stored before the animation runs, so the end listener reads the final angle.
        activity.currentAngle = activity.currentAngle + totalAngle;
        // sectorAngle / 360 is integer division. With sectorAngle = 90 and turns = 3 this gives
        // (0 + 3) * 500 = 1500 ms.
        long duration = (sectorAngle / 360 + turns) * 500L;
        rotation.setDuration(duration);
        // Fill-after keeps the wheel at its final angle once the animation ends.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotation.setAnimationListener(activity.animationListener);
        activity.wheelView.startAnimation(rotation);
    }
}
