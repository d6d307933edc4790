/*
 * Base for the app's activities. It registers each one with App, drops the window title, sends
 * Volley requests tagged with the activity and cancels them in onDestroy. It also opens other
 * activities and inserts a 50dp title bar at the top of the layout's parentContainer.
 * requestWithParams adds the stored cookie and a retry policy, and both request helpers attach a
 * NetworkErrorListener. The back key works two ways: a NavigationActivity returns to tab 0 or asks
 * to quit, and any other activity is removed from App's list and closes.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.b.RequestHelper;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.DensityUtil;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.JsonObjectPostRequest;
import com.fennerix.fruitmarket.view.TitleBarFactory;

import java.util.Map;

import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {
    /**
     * Shared JSON parser for subclasses, used for example to read cached results.
     */
    protected Gson      gson    = new Gson();
    protected App       app;
    
    /**
     * Defaults to 0, which onBackPressed treats as the first tab. A subclass that reports another
     * index is sent back to tab 0 instead of being asked to quit.
     */
    public int getNavigationIndex() {
    	return 0;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) this.getApplication();

        App.getInstance().addActivity(this);
        
        // remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    
    @Override
    public void onBackPressed() {
		if (this instanceof NavigationActivity) {
			int index = this.getNavigationIndex();
			if(index != 0) {
				NavigationActivity nav = (NavigationActivity)this;
				nav.selectTab(0);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("确定要退出吗?");
				builder.setTitle("系统提示");
				builder.setPositiveButton("确认", new LogoutDialogListener(this));
				builder.setNegativeButton("取消", new DismissClickListener(this));
				builder.create().show();
			}
		} else {
			// Removed from App's list before the default back handling finishes the activity.
			App.getInstance().removeActivity(this);
			super.onBackPressed();
		}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same activity that addRequest passed along when each request was queued.
        RequestHelper.cancelRequests(this);
    }
    
    /**
     * Sends param as a JSON body, with no cookie and Volley's default retry policy, unlike
     * requestWithParams.
     */
    public void requestJson(int method, String url, JSONObject param, com.android.volley.Response.Listener<JSONObject> listener) {
        com.android.volley.toolbox.JsonObjectRequest jsonRequest = new com.android.volley.toolbox.JsonObjectRequest(method, url, param, listener, getErrorListener());
        addRequest(jsonRequest);
    }
    
    public void requestWithParams(int method, String url, Map<String, String> param, com.android.volley.Response.Listener<JSONObject> listener) {
    	JsonObjectPostRequest apiRequest = new JsonObjectPostRequest(method, url, param, listener, getErrorListener());
    	String cookie = CookieStore.getCookies(this.getApplicationContext());
    	if(!StringUtils.isEmpty(cookie)) {
    		apiRequest.setSendCookie(cookie);
    	}    	
    	// Uses a 2000 ms first timeout, 2 retries and a multiplier of 1.0. Volley grows the
    	// timeout by itself times the multiplier, so there are up to three tries, waiting 2000,
    	// 4000 and 8000 ms.
    	apiRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2000, 2, 1.0F));
    	addRequest(apiRequest);
    }
    
    protected void addRequest(com.android.volley.Request<?> request) {
        RequestHelper.addRequest(request, this);
    }

    protected com.android.volley.Response.ErrorListener getErrorListener() {
        return new NetworkErrorListener(this);
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }
	/**
	 * The three title-bar helpers differ only in color and back intent. Each needs a LinearLayout
	 * with id parentContainer in the content view, and puts the bar at index 0, 50dp converted to
	 * pixels high.
	 */
	protected void addTitleBar(String title, Intent intent) {
		LinearLayout parentContainer = (LinearLayout)this.findViewById(R.id.parentContainer);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this,
                        50.0F));
		parentContainer.addView(TitleBarFactory.create(this, title, true, R.color.primary_color, intent), 0, params);
	}
	
	protected void addWhiteTitleBar(String title) {
		LinearLayout parentContainer = (LinearLayout)this.findViewById(R.id.parentContainer);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this,
                        50.0F));
		parentContainer.addView(TitleBarFactory.create(this, title, true, R.color.white, null), 0, params);
	}
	
	protected void addWhiteTitleBarWithIntent(String title, Intent intent)
	{
		LinearLayout parentContainer = (LinearLayout)this.findViewById(R.id.parentContainer);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this,
                        50.0F));
		parentContainer.addView(TitleBarFactory.create(this, title, true, R.color.white, intent), 0, params);
	}
}
