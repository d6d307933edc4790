/*
 * Lists the user's orders. onCreate sets a title bar whose back target is the person tab and
 * requests ORDER_LIST. The reply is passed to showOrderList, which binds its rows to an
 * OrderListAdapter.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.model.response.OrderListResult;

/**
 * 我的订单: the user's orders; each row's button opens the order detail.
 */
public class OrderListActivity extends BaseActivity {
    private ListView orderListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("Index", Constants.TAB_PERSON);
        addWhiteTitleBarWithIntent("我的订单", intent);

        orderListView = (ListView) findViewById(R.id.listView_order);
        // OrderListCallback receives the reply; the list stays empty until it arrives.
        requestWithParams(Request.Method.GET, ApiUrl.ORDER_LIST.getUrl(), null, new OrderListCallback(this));
    }

    void showOrderList(OrderListResult.OrderList orderList) {
        // Each call replaces the whole adapter, and the rows are handed over directly.
        orderListView.setAdapter(new OrderListAdapter(this, this, orderList.rows));
    }
}
