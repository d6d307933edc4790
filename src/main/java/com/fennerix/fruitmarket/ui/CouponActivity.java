/*
 * Shows the user's coupons in two tabs. The data comes from the JSON cached under the
 * "CouponListResult" preference, or from a GET to the coupon list when that is empty; both paths
 * end in showCoupons. showCoupons turns each coupon into a row map in unusedData, while
 * gettingData gets no rows here. setupLists then binds both lists and adds the tabs with their row
 * counts.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.TabHost;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.DateUtils;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.CouponListResult;
import com.fennerix.fruitmarket.model.response.CouponListResult.CouponData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends BaseActivity {

    private String[] tabNames = {"待领取", "未使用"};
    /**
     * Parallel to itemViewIds: SimpleAdapter puts each row's value for key i into the view with id
     * i in coupon_item.
     */
    private String[] itemKeys = {"price", "limit", "time"};
    private int[] itemViewIds = {R.id.text_coupon_price, R.id.text_coupon_use_limit, R.id.text_coupon_use_time};
    private TabHost tabHost;
    private AllShowListView gettingList, unusedList;
    private List<Map<String, Object>> gettingData, unusedData;
    private SimpleAdapter gettingAdapter, unusedAdapter;
    List<CouponData> coupons;
    CouponListResult couponResult;
    String source = "";
    float couponLimit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        Intent intent = this.getIntent();
        source = intent.getStringExtra("source");
        // A missing or empty source extra becomes "", so the field is never null.
        if(StringUtils.isEmpty(source)) {
        	source = "";
        }
        
        // The extra must hold a number as text, e.g. "30" gives 30.0f; Float.parseFloat throws on
        // anything else.
        couponLimit = Float.parseFloat(intent.getStringExtra("couponLimit"));
        
        gettingData = new ArrayList<Map<String, Object>>();
        unusedData = new ArrayList<Map<String, Object>>();
        tabHost = (TabHost) findViewById(R.id.tabHost);
        tabHost.setup();
        tabHost.setCurrentTabByTag(tabNames[0]);
        gettingList = (AllShowListView) findViewById(R.id.listView_getting);
        unusedList = (AllShowListView) findViewById(R.id.listView_unused);
        String cachedCoupons = PrefsHelper.getString(getApplicationContext(), "CouponListResult");
        if(StringUtils.isEmpty(cachedCoupons)) {
            requestWithParams(Request.Method.GET, ApiUrl.COUPON_LIST.getUrl(), null
                    , new CouponListCallback(this));
        } else {
            // Cached JSON is shown directly, with no network request.
            couponResult = gson.fromJson(cachedCoupons, CouponListResult.class);
            showCoupons(couponResult);
        }

        Button backButton = (Button) findViewById(R.id.btn_coupon_back);
        Button useInfoButton = (Button) findViewById(R.id.btn_coupon_useinfo);
        backButton.setOnClickListener(new CouponBackClickListener(this));
        //优惠券使用说明
        useInfoButton.setOnClickListener(new CouponUseinfoClickListener(this));
    }


    void showCoupons(CouponListResult result) {
        // 总的返回
        if(1 != result.getSuccess()) {
            ToastUtil.showToast("获取优惠券失败：" + result.getErrMsg());
            return;
        }
        // 服务端处理成功
        coupons = result.data;
        if(coupons.size() > 0){
            // 数据转换
            for (CouponData aData : coupons) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put(itemKeys[0], aData.amount);
                // E.g. an order_limit of 50 gives "满50元可用".
                map.put(itemKeys[1], "满" + aData.order_limit + "元可用");
                map.put(itemKeys[2], "有效至 " + DateUtils.formatDate(aData.end_date));

                unusedData.add(map);
            }
        }

        // Also runs with an empty list, giving a tab labelled "未使用(0)".
        setupLists();
    }

    /**
     * Each call creates new adapters and adds two more tabs to the TabHost.
     */
    private void setupLists() {

        gettingAdapter = new SimpleAdapter(this, gettingData,
                R.layout.coupon_item, itemKeys,
                itemViewIds);
        unusedAdapter = new SimpleAdapter(this, unusedData,
                R.layout.coupon_item, itemKeys,
                itemViewIds);

        gettingList.setAdapter(gettingAdapter);
        unusedList.setAdapter(unusedAdapter);

        TabHost.TabSpec gettingTab = tabHost.newTabSpec("getting");
        gettingTab.setContent(R.id.listView_getting);
        // Tab labels carry the row count, e.g. "待领取(0)" while gettingData is empty.
        gettingTab.setIndicator(tabNames[0] + "(" + gettingData.size() + ")");

        TabHost.TabSpec unusedTab = tabHost.newTabSpec("unused");
        unusedTab.setIndicator(tabNames[1] + "(" + unusedData.size() + ")");
        unusedTab.setContent(R.id.listView_unused);

        tabHost.addTab(gettingTab);
        tabHost.addTab(unusedTab);

        // The two lists get different click listeners, both handed this activity.
        gettingList.setOnItemClickListener(new CouponSelectItemClickListener(this));
        unusedList.setOnItemClickListener(new CouponItemClickListener(this));
    }
}
