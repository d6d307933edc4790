/*
 * Returns the shop picked in the temporary delivery-point list to the calling screen. The choice
 * is serialized with Gson as the "ShopInfo" extra, and the screen closes as soon as any radio
 * button is checked.
 */
package com.fennerix.fruitmarket.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

/**
 * 临时切换配送点单选按钮选中事件
 */
class AreaShopCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 外访问临时切换配送点Activity
     */
    final AreaShopActivity activity;

    AreaShopCheckedListener(AreaShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intent intent = new Intent();
        if (activity.locationDetail.data != null && activity.locationDetail.data.area_shops
                .size() > 0) {
            // checkedId is used directly as a list index, so each radio button's id must equal its
            // shop's position in area_shops.
            intent.putExtra("ShopInfo", activity.gson.toJson(activity.locationDetail
                    .data.area_shops.get(checkedId)));
        }
        // RESULT_OK is sent even when there are no shops, and then the intent has no ShopInfo
        // extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
