/*
 * Starts SMS code verification when the send-code button is tapped. First it fetches the image
 * captcha with the session cookie. Then it starts a 60-second countdown on the send button. Last,
 * it posts the phone number to the register-code endpoint, and IdentifySendCodeResponseListener
 * handles that reply.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.model.JsonObjectPostRequest;
import com.fennerix.fruitmarket.c.CodeCountDownTimer;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 发送短信验证码
 */
class IdentifySendCodeClickListener implements View.OnClickListener {
    /**
     * 所属验证Activity
     */
    final IdentifyActivity activity;
    /**
     * Session编号
     */
    final int sessionId;
    /**
     * 电话号码
     */
    final String tel;

    IdentifySendCodeClickListener(IdentifyActivity activity, int sessionId, String tel) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.tel = tel;
    }

    @Override
    public void onClick(View view) {
        // 获取图形验证码
        String imagePath = "http://www.fruitshop.example/wap/img/valid_bg_10.png";
        // The image request has no body and no success listener, so only its side effect on the
        // server session counts; its reply is not read here.
        JsonObjectPostRequest imageRequest = new JsonObjectPostRequest(Request.Method.GET,
                imagePath, null, null, activity.getErrorListener());
        // The session is named by a cookie built from the prefix and sessionId, so both requests
        // share one server session.
        imageRequest.setSendCookie("CXX=" + sessionId);
        activity.addRequest(imageRequest);

        // 给验证码发送按钮设置倒数定时器
        CodeCountDownTimer timer = new CodeCountDownTimer(activity,
                60 * 1000, 1000, activity.identifyButton);
        timer.start();

        // 发送注册码请求
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("tel", tel);

        JsonObjectPostRequest codeRequest = new JsonObjectPostRequest(Request.Method.POST,
                ApiUrl.REGISTER_CODE.getUrl(), params,
                new IdentifySendCodeResponseListener(this), activity.getErrorListener()
        );
        // When a cookie was stored earlier, it is sent together with the session cookie; otherwise
        // only the session cookie is sent.
        String cookie = CookieStore.getCookies(activity.getApplicationContext());
        if (!StringUtils.isEmpty(cookie)) {
            codeRequest.addSendCookie(cookie, "CXX=" + sessionId);
        } else {
            codeRequest.setSendCookie("CXX=" + sessionId);
        }
        activity.addRequest(codeRequest);
    }
}
