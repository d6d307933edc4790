package com.fennerix.fruitmarket.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.fennerix.fruitmarket.R;

/**
 * 选择支付方式: checking an option returns "PayType" ("5" 支付宝, "7" 微信) to the caller.
 */
public class PaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        addWhiteTitleBar("支付方式");

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_pay);
        // The current type is checked before the listener is set, so it does not return at once.
        String payType = getIntent().getStringExtra("payType");
        // Any other payType, or none, leaves nothing checked.
        if ("5".equals(payType)) {
            radioGroup.check(R.id.zhifubao);
        } else if ("7".equals(payType)) {
            radioGroup.check(R.id.weixin);
        }
        radioGroup.setOnCheckedChangeListener(new PayTypeCheckListener(this));
    }
}
