package com.fennerix.fruitmarket.ui.fragment;

import android.util.Log;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.model.response.UserInfoResult;

import org.json.JSONObject;

class UserInfoCallback implements com.a.a.z<JSONObject> {
    final PersonalCenterFragment fragment;

    UserInfoCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(JSONObject jsonResult) {
        if (null == jsonResult) {
            Log.e("Slide", "get jsonResult is null");
        } else {
            UserInfoResult userInfo = fragment.gson.fromJson(String.valueOf(jsonResult),
                    UserInfoResult.class);
            if (null != userInfo) {
                if (userInfo.getSuccess() == 1) {
                    // 获取用户信息成功
                    if (!StringUtils.isEmpty(userInfo.data.headPic)) {
                        // 加载头像
                        com.b.a.al.a(fragment.getActivity())
                                .a(UrlBuilder.pageUrl(userInfo.data.headPic)).a(R.mipmap.person_icon_test)
                                .b(R.mipmap.person_icon_test).a(fragment.avatar);
                        // 保存用户信息
                        PrefsHelper.saveString(fragment.getActivity().getApplicationContext(),
                                "UserInfo", fragment.gson.toJson(userInfo));
                    }
                }
            }
        }
    }
}
