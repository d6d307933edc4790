/*
 * When success is 1, fills in the personal center's user name and avatar from the user info
 * response and saves the whole parsed result as JSON under the "UserInfo" preference. A null
 * response is only logged. A non-empty headPic is passed through UrlBuilder.pageUrl and loaded
 * with Picasso, which shows the default person icon while loading and on error.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.util.Log;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.model.response.UserInfoResult;

import org.json.JSONObject;

class UserInfoCallback implements com.android.volley.Response.Listener<JSONObject> {
    final PersonalCenterFragment fragment;

    UserInfoCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        if (null == jsonResult) {
            Log.e("Slide", "get jsonResult is null");
        } else {
            UserInfoResult userInfo = fragment.gson.fromJson(String.valueOf(jsonResult),
                    UserInfoResult.class);
            // Only a success value of 1 updates the views or the preference.
            if (null != userInfo) {
                if (userInfo.getSuccess() == 1) {
                    // 获取用户信息成功
                    fragment.userName.setText(userInfo.data.userName);
                    // An empty headPic leaves the avatar view showing whatever image it already
                    // had.
                    if (!StringUtils.isEmpty(userInfo.data.headPic)) {
                        // 加载头像
                        com.squareup.picasso.Picasso.with(fragment.getActivity())
                                .load(UrlBuilder.pageUrl(userInfo.data.headPic)).placeholder(R.mipmap.person_icon_test)
                                .error(R.mipmap.person_icon_test).into(fragment.avatar);
                    }
                    // 保存用户信息
                    PrefsHelper.saveString(fragment.getActivity().getApplicationContext(),
                            "UserInfo", fragment.gson.toJson(userInfo));
                }
            }
        }
    }
}
