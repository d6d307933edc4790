/*
 * Hosts the prize wheel. onCreate reads a code from the intent, finds the wheel and pointer
 * images, and gives the code to the pointer's click listener. The fields canSpin, currentAngle,
 * fullTurns, sectorAngles and prizeNames are package-visible. sectorAngles holds eight angles
 * spaced 45 degrees apart, one for each of the eight prizeNames, covering 360 degrees.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.fennerix.fruitmarket.R;

public class LotteryActivity extends BaseActivity {
    
    /** 抽奖转盘的图片控件 */
    ImageView wheelView;
    /** 抽奖指针的图片控件 */
    private ImageView pointerView;
    /** 指针是否可以开始转动 */
    boolean canSpin = true;
    /** 转盘当前转过的角度 */
    int currentAngle = 0;
    /**
     * Four values, from 6 to 9.
     */
    int [] fullTurns = {6, 7, 8, 9};
    /** 转盘上面每一个sector所对应的角度 */
    int [] sectorAngles = {
        22, 67, 112, 157, 202, 247, 292, 337
    };
    /** 转盘上各个奖品名称 */
    String[] prizeNames = {
        "水果一份", "10元水果券", "继续加油", 
        "30元水果券", "继续加油", "50元水果券", 
        "继续加油", "iPhone5s"
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigwheel);
        
        Intent intent = getIntent();
        // Defaults to 4 when the intent has no "ChouCode" extra.
        int code = intent.getIntExtra("ChouCode", 4);
        
        initViews();
        
        // initViews must run first, so that pointerView is not null here.
        pointerView.setOnClickListener(new LotterySpinClickListener(LotteryActivity.this, code));
    }
    
    /** 
     *   初始化界面控件
     */
    private void initViews() {
        pointerView = (ImageView)findViewById(R.id.point);
        wheelView = (ImageView)findViewById(R.id.main_wheel);
    }
    
    /**
     * Created during construction with a reference to this activity, before onCreate runs.
     */
    Animation.AnimationListener animationListener = new LotteryAnimationListener(LotteryActivity.this);

}
