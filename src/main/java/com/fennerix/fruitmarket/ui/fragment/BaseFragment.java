/*
 * Base class for screens that talk to the server. onCreate caches the Application object and two
 * optional string arguments. Each call to sendJsonRequest builds a request that carries the stored
 * session cookie, a retry policy and the fragment's error listener, then hands it to RequestHelper
 * tagged with this fragment. onDestroy passes the same fragment to RequestHelper.cancelRequests,
 * so the requests registered under it are cancelled together.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.b.RequestHelper;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.JsonObjectPostRequest;

import java.util.Map;

import org.json.JSONObject;

public class BaseFragment extends Fragment {

    /** 全局Application对象 */
    protected App app;

    /** 传递参数变量1 */
    private String firstArg;
    /** 传递参数变量2 */
    private String secondArg;
    // Gson对象
    protected Gson gson = new Gson();

    /**
     * The cast assumes the application class is App. Arguments are optional.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragment附属的Activity的onCreate方法必须执行后，才可以使用Activity的getApplication
        app = (App) this.getActivity().getApplication();
        // With no arguments bundle, both fields stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    /**
     * Default layout only; PersonalCenterFragment overrides this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在Fragment销毁时取消当前所有请求
        RequestHelper.cancelRequests(this);
    }

    // 所有请求用此方法发送给服务器
    public void sendJsonRequest(int method,
                                   String url,
                                   Map<String, String> params,
                                   com.android.volley.Response.Listener<JSONObject> responseListener) {
        // The error listener comes from createErrorListener, so a subclass can override error
        // handling without changing this method.
        JsonObjectPostRequest jsonRequest = new JsonObjectPostRequest(method, url, params, responseListener,
                createErrorListener());

        // 从本地获取session,保存进入请求头发送给服务器验证，以便服务器分辨是谁发的请求
        String cookie_str = CookieStore.getCookies(getActivity().getApplicationContext());

        // A cookie is attached only when one is stored, so a logged-out user's request goes out
        // without a session cookie.
        if (!StringUtils.isEmpty(cookie_str)) {
            jsonRequest.setSendCookie(cookie_str);
        }
        // Volley's DefaultRetryPolicy starts with a 2000 ms timeout and allows 2 retries. With a
        // multiplier of 1.0 the timeout doubles on each retry, giving three attempts at 2000, 4000
        // and 8000 ms.
        jsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2 * 1000,
                2, 1.0f));
		// The request goes through addRequest so it is tagged with this fragment and cancelled in
		// onDestroy.
		addRequest(jsonRequest);
    }

    /**
     * 添加到请求池
     * @param request
     */
    protected void addRequest(com.android.volley.Request<?> request) {
        //将请求传递给一个单例的HTTP RequestQueue，请求将在后台处理
        RequestHelper.addRequest(request, this);
    }

    /**
     * 错误处理监听器
     * @return
     */
    protected com.android.volley.Response.ErrorListener createErrorListener() {
        return new ErrorCallback(this);
    }

}
