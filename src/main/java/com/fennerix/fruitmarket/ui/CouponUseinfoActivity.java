/*
 * Static coupon FAQ held in two parallel string arrays. CouponUseinfoAdapter is given this
 * activity and shows them in an AllShowListView, and CouponUseinfoBackClickListener handles the
 * back button.
 */
package com.fennerix.fruitmarket.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.fennerix.fruitmarket.R;

public class CouponUseinfoActivity extends BaseActivity {

	AllShowListView infoList = null;
	
    /**
     * Both arrays hold five entries, and answers[i] answers questions[i]. An entry added to one
     * array needs its partner at the same index in the other.
     */
    String[] questions = {
    		"什么是优惠券？",
    		"在什么条件下可以使用优惠券？",
    		"一个订单最多能使用几张优惠券？",
    		"一个用户一天内最多能使用几张优惠券？",
    		"优惠券可以找零或兑换吗？"
    };
    String[] answers = {
    		"优惠券是悦果发给悦果用户的，用户在悦果应用中下单后， 用于抵扣订单金额的电子券",
    		
    		"1. 用户注册成为悦果用户\n" +
    		"2. 用户在购物车中下单并使用优惠券中要求的金额\n" +
    		"3. 用户支付的金额不低于优惠券的金额\n" +
    		"4. 用户选择的商品或金额满足优惠券券面注明的使用条件",
    		
    		"一个订单最多只能使用一张优惠券",
    		
    		"一个用户一天内使用优惠券的数量没有限制，一张优惠券针对一次订单",
    		
    		"不可以。用户下单后可优先使用优惠券折扣金额，优惠券金额高于订单金额的，" +
    		"差额部分不找零不兑换"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_coupon_useinfo);
        Log.i("LoginActivity", "life circle is : onCreate");
        
        infoList = (AllShowListView) findViewById(R.id.listView_coupon_useinfo);
        Button backButton = (Button) findViewById(R.id.btn_coupon_useinfo_back);
        
        infoList.setAdapter(new CouponUseinfoAdapter(this, this));
        backButton.setOnClickListener(new CouponUseinfoBackClickListener(this));
    }
}
