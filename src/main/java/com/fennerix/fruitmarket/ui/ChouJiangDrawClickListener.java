/*
 * One button drives the lucky pan. A tap while it is idle starts it with argument 1, and a tap
 * while it runs asks it to stop. Taps made while it is already stopping are ignored. Both paths
 * set the same button image.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.fennerix.fruitmarket.R;

class ChouJiangDrawClickListener implements View.OnClickListener {
    final ChouJiangActivity activity;

    ChouJiangDrawClickListener(ChouJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 如果不在游戏状态则开始游戏
        if (!activity.luckyPan.isRunning()) {
            activity.startButton.setImageResource(R.mipmap.chou_btn);
            activity.luckyPan.start(1);
            // 如果在游戏状态，表示结束游戏
        } else {
            if (!activity.luckyPan.isStopping()) {
                activity.startButton.setImageResource(R.mipmap.chou_btn);
                activity.luckyPan.stop();

            }

        }
    }
}
