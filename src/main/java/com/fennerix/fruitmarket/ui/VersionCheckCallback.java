/*
 * Ends the splash step once the version query returns. On success it asks UpdateManager whether
 * the server's versionCode is newer and stores a cleaned download URL on the activity. It then
 * calls jumpToNavigation with that outcome, saving the server version name as VersionName when no
 * update is found. On failure it only shows a toast. In every case the splash activity then
 * applies a push-left transition and finishes.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.c.UpdateManager;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.model.response.CurrentVersionResult;

import org.json.JSONObject;

/**
 * Version check callback.
 */
class VersionCheckCallback implements Listener<JSONObject> {
    final SplashAnimationListener owner;

    VersionCheckCallback(SplashAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("version", "获取版本信息失败");
            ToastUtil.showToast("获取版本信息失败："+jsonObject);
        } else {
            CurrentVersionResult currentVersionResult = owner.activity.gson.fromJson(String.valueOf(jsonObject), CurrentVersionResult.class);
            // A success value of 1 means the version data is usable; any other value goes to the
            // error toast.
            if(currentVersionResult.getSuccess()==1){
                owner.activity.newVersionFound = UpdateManager.hasNewVersion(owner.activity, currentVersionResult.data.versionCode);
                owner.activity.downloadUrl = UrlBuilder.cleanPath(currentVersionResult.data.downUrl);
                // An unusable URL is cleared, so no update is offered without one.
                if (!StringUtils.isValid(owner.activity.downloadUrl)) {
                    owner.activity.downloadUrl =  "";
                }
                if(owner.activity.newVersionFound) {
                    // The app flag is enabled only on the update path, before navigating with
                    // true.
                    owner.activity.app.setEnabled(true);
                    owner.activity.jumpToNavigation(true);
                }else{
                    PrefsHelper.saveString(owner.activity.getApplicationContext(), "VersionName",currentVersionResult.data.versionName);
                    owner.activity.jumpToNavigation(false);
                }
            }else {
                ToastUtil.showToast("获取版本信息失败："+currentVersionResult.getErrMsg());
            }
        }

        // overridePendingTransition comes before finish so that the exit uses the push-left
        // animation in every branch, including a null reply.
        owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        owner.activity.finish();
    }
}
