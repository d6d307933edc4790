/*
 * Confirms an order before payment. onCreate sends the user to LoginActivity if not logged in,
 * though it still builds the screen beneath. It then reads the pickup site, shop, coupon list and
 * pay type from prefs and loads the pay icon through Picasso. It requests the cart list with a
 * callback holding this activity and wires click listeners for back, payment, coupon and submit.
 * onActivityResult handles the payment-type result (291) and the coupon result (292). It updates
 * the icon and the saved pay type, and it shows the price as the cart's final_sum minus the
 * coupon.
 */
package com.fennerix.fruitmarket.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.model.response.CartResult;
import com.fennerix.fruitmarket.model.response.CouponListResult;
import com.fennerix.fruitmarket.model.response.OrderPayResult;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.view.ObservableScrollView;

import java.text.DecimalFormat;

public class OrderConfirmActivity extends BaseActivity {
	ObservableScrollView scrollView = null;
	AllShowListView goodsList = null;
	TextView priceText = null;
	TextView couponNumText;
	TextView couponCountText;

	/**
	 * Static, so every instance shares it, and each onCreate overwrites it from prefs.
	 */
	static CouponListResult couponList;
	OrderPayResult payResult;
	/**
	 * onActivityResult reads cart.data.final_sum from here, so data must be filled before a coupon
	 * result arrives.
	 */
	CartResult cart = new CartResult();
	/**
	 * 0 and 0.0 mean no coupon has been chosen yet.
	 */
	int couponId = 0;
	float couponNum = 0.0f;
	/**
	 * Always two decimals, so 12.5 formats as "12.50".
	 */
	DecimalFormat decimalFormat = new DecimalFormat("0.00");

	/**
	 * Static site fields are reloaded from prefs on each onCreate.
	 */
	private static String schoolId = "";
	static String schoolName = "";
	private static String schoolAddr = "";
	static String areashopId = "";

	private ImageButton couponButton;
	private RelativeLayout couponLayout;
	private TextView locationText;
	private TextView areashopText;
	private ImageView payIcon;

	/**
	 * Created as the object is constructed, before onCreate, with this as context and a null app
	 * id.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

	private RelativeLayout payLayout;;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_order_confirm);

		scrollView = (ObservableScrollView) findViewById(R.id.scroll_view_orderconfirm);
		scrollView.smoothScrollTo(0, 0);

		couponLayout = (RelativeLayout) findViewById(R.id.relativeLayout_coupon);
		couponButton = (ImageButton) findViewById(R.id.btn_orderconfirm_coupon);

		couponNumText = (TextView) findViewById(R.id.text_coupon_num);
		couponCountText = (TextView) findViewById(R.id.text_coupon_count);
		priceText = (TextView) findViewById(R.id.text_orderconfirm_price);
		Button backButton = (Button) findViewById(R.id.btn_orderconfirm_back);
		backButton.setOnClickListener(new OrderConfirmHomeClickListener(this));

		String isLogin = PrefsHelper.getString(getApplicationContext(), "isLogin");
		// A missing flag or anything other than "yes" shows a toast and opens login. onCreate does
		// not return, so the rest still runs.
		if (StringUtils.isEmpty(isLogin) || !"yes".equalsIgnoreCase(isLogin)) {
			ToastUtil.showToast("请先登录！");
			Intent login = new Intent(OrderConfirmActivity.this, LoginActivity.class);
			login.putExtra("from", "OrderConfirmActivity");
			startActivity(login);
		}

		schoolId = PrefsHelper.getString(getApplicationContext(), "SchoolId");
		schoolName = PrefsHelper.getString(getApplicationContext(), "SchoolName");
		schoolAddr = PrefsHelper.getString(getApplicationContext(), "SchoolAddr");
		areashopId = PrefsHelper.getString(getApplicationContext(), "AreashopId");
		String couponListStr = PrefsHelper.getString(getApplicationContext(), "CouponListResult");
		// Gson returns null for a null JSON string, so a missing pref leaves couponList null.
		couponList = gson.fromJson(couponListStr, CouponListResult.class);

		locationText = (TextView) findViewById(R.id.text_orderconfirm_location);
		areashopText = (TextView) findViewById(R.id.text_orderconfirm_areashop);
		// The address overrides the prompt. With no name but a saved address, the address is shown
		// and the shop text keeps its layout default.
		if (StringUtils.isEmpty(schoolName)) {
			locationText.setText("请先选择提货点");
		}

		if (!StringUtils.isEmpty(schoolName)) {
			areashopText.setText(schoolName);
		}

		if (!StringUtils.isEmpty(schoolAddr)) {
			locationText.setText(schoolAddr);
		}

		payIcon = (ImageView) findViewById(R.id.img_orderconfirm_pay);
		String payType = PrefsHelper.getString(getApplicationContext(), "PayType");
		// "5" and "7" each pick their own remote icon. Any other value, or none, falls to "7" and
		// saves it, so the next visit reads "7".
		if (!StringUtils.isEmpty(payType)
				&& payType.equalsIgnoreCase("5")) {

			// The placeholder and error images are bundled icons, so an icon shows even when the
			// remote load fails.
			com.squareup.picasso.Picasso.with(this).load(UrlBuilder.pageUrl("5"))
					.placeholder(R.mipmap.order_zhifubao_icon)
					.error(R.mipmap.order_zhifubao_icon)
					.into(payIcon);
		} else if (!StringUtils.isEmpty(payType)
				&& payType.equalsIgnoreCase("7")) {

			com.squareup.picasso.Picasso.with(this).load(UrlBuilder.pageUrl("7"))
					.placeholder(R.mipmap.order_weixin_icon)
					.error(R.mipmap.order_weixin_icon)
					.into(payIcon);

		} else {
			com.squareup.picasso.Picasso.with(this).load(UrlBuilder.pageUrl("7"))
					.placeholder(R.mipmap.order_weixin_icon)
					.error(R.mipmap.order_weixin_icon)
					.into(payIcon);
			PrefsHelper.saveString(getApplicationContext(), "PayType", "7");
		}

		payLayout = (RelativeLayout) findViewById(R.id.layout_pay);
		payLayout.setOnClickListener(new OrderConfirmPaymentClickListener(this));

		requestWithParams(Request.Method.GET, ApiUrl.CART_LIST.getUrl(),
				null, new OrderConfirmCartCallback(this));

		couponLayout.setOnClickListener(new OrderConfirmCouponClickListener(OrderConfirmActivity.this));

		Button btnSubmit = (Button) findViewById(R.id.btn_orderconfirm_submit);
		btnSubmit
				.setOnClickListener(new OrderConfirmSubmitClickListener(this));
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 291: payment type picked
		if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
			String payType = data.getStringExtra("PayType");

			// A value other than "5" or "7" leaves the icon unchanged but is still saved below.
			if (payType.equalsIgnoreCase("5")) {

				com.squareup.picasso.Picasso.with(this).load(UrlBuilder.pageUrl("5"))
						.placeholder(R.mipmap.order_zhifubao_icon)
						.error(R.mipmap.order_zhifubao_icon)
						.into(payIcon);
			}

			if (payType.equalsIgnoreCase("7")) {

				com.squareup.picasso.Picasso.with(this).load(UrlBuilder.pageUrl("7"))
						.placeholder(R.mipmap.order_weixin_icon)
						.error(R.mipmap.order_weixin_icon)
						.into(payIcon);
			}

			PrefsHelper.saveString(getApplicationContext(), "PayType",
					payType);
		}

		// 292: coupon picked
		if (requestCode == 292 && resultCode == Activity.RESULT_OK) {
			int couponId = data.getIntExtra("CouponId", 0);
			// CouponNum must be a numeric string, or parseFloat throws.
			float couponNum = Float.parseFloat(data.getStringExtra("CouponNum"));
			this.couponId = couponId;
			this.couponNum = couponNum;
			// Float concatenation has no fixed decimals, so a coupon of 5 shows "5.0 元".
			couponNumText.setText(this.couponNum + " 元");
			// For example, final_sum 8.0 with coupon 10 shows "0.01", and an equal value also
			// shows "0.01". Final_sum 20.5 with coupon 5 shows "15.50".
			if (Float.compare(cart.data.final_sum, this.couponNum) <= 0) {
				priceText.setText(String.valueOf(0.01));
			} else {
				priceText.setText(decimalFormat.format(cart.data.final_sum - this.couponNum));
			}
		}
	}


	}
