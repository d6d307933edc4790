/*
 * Lottery screen holding the LuckyPanView wheel and a start image. Its click goes to
 * ChouJiangDrawClickListener with this activity, so the listener can reach both package-visible
 * fields.
 */
package com.fennerix.fruitmarket.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.view.LuckyPanView;

public class ChouJiangActivity extends BaseActivity {

    LuckyPanView luckyPan;
    ImageView startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choujiang);
        luckyPan = (LuckyPanView) findViewById(R.id.id_luckypan);
        startButton = (ImageView) findViewById(R.id.id_start_btn);
        startButton.setOnClickListener(new ChouJiangDrawClickListener(this));
    }
}
