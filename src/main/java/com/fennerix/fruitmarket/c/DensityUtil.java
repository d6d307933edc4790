/*
 * Converts dp to pixels by screen density, rounding to the nearest pixel: 10dp at density 1.5
 * gives 15.5, which becomes 15.
 */
package com.fennerix.fruitmarket.c;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
