/*
 * Bottom-anchored, full-width dialog that keeps the content to share in package-visible fields.
 * The two share buttons get listeners built with this dialog so they can read those fields, and
 * the cancel button just dismisses it.
 */
package com.fennerix.fruitmarket.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.fennerix.fruitmarket.R;

/**
 * 分享对话框：微信好友、朋友圈、取消
 */
public class ShareDialog extends Dialog {

    final Context context;
    final String title;
    final String description;
    final String imageUrl;
    final String webpageUrl;

    public ShareDialog(Context context, String title, String description, String imageUrl, String webpageUrl) {
        super(context);
        this.context = context;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.webpageUrl = webpageUrl;
        // Must come before setContentView, or Android rejects the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.share_dialog_session).setOnClickListener(new ShareSessionClickListener(this));
        findViewById(R.id.share_dialog_timeline).setOnClickListener(new ShareTimelineClickListener(this));
        findViewById(R.id.share_dialog_cancel).setOnClickListener(v -> dismiss());
        // 底部弹出
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width, with the height of the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
