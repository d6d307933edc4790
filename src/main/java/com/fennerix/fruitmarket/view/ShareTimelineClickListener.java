/*
 * Click handler that shares the dialog's web page URL, title, description and image to the WeChat
 * timeline (isTimeline true), then dismisses the dialog.
 */
package com.fennerix.fruitmarket.view;

import android.view.View;

import com.fennerix.fruitmarket.wxapi.WeChatShareUtils;

class ShareTimelineClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareTimelineClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        WeChatShareUtils.shareWebPage(this.dialog.context, this.dialog.webpageUrl, this.dialog.title, this.dialog.description, this.dialog.imageUrl, true);
        this.dialog.dismiss();
    }
}
