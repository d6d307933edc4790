/*
 * Inflates the shared title bar and paints it with a color resource. It picks dark grey or white
 * for the title and back arrow from the brightness of that color. The short form uses the primary
 * color and no back intent.
 */
package com.fennerix.fruitmarket.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

/**
 * 标题栏
 */
public class TitleBarFactory {

    public static View create(Context ctx, String title, boolean showBack) {
        return create(ctx, title, showBack, R.color.primary_color, null);
    }

    /**
     * A null backIntent makes the back arrow call onBackPressed (see IntentClickListener).
     */
    public static View create(Context ctx, String title, boolean showBack, int bgColorRes, Intent backIntent) {
        View bar = LayoutInflater.from(ctx).inflate(R.layout.comm_title_bar, null);
        int bg = ctx.getResources().getColor(bgColorRes);
        bar.setBackgroundColor(bg);
        // 浅色背景用深色文字，深色背景用白色文字
        int fg = Color.red(bg) * 299 + Color.green(bg) * 587 + Color.blue(bg) * 114 > 186000 ? 0xFF333333 : Color.WHITE;

        TextView titleView = (TextView) bar.findViewById(R.id.comm_title_bar_title);
        titleView.setText(title);
        titleView.setTextColor(fg);

        ImageView back = (ImageView) bar.findViewById(R.id.comm_title_bar_back);
        if (showBack) {
            // SRC_IN tints the arrow's own pixels with the text color and keeps its shape.
            back.setColorFilter(fg, PorterDuff.Mode.SRC_IN);
            back.setOnClickListener(new IntentClickListener(backIntent, ctx));
        } else {
            // GONE, so the hidden arrow takes no room.
            back.setVisibility(View.GONE);
        }
        return bar;
    }
}
