/*
 * Opens the goods list for a tapped category and closes the category screen. The tapped position
 * indexes result.data, so the rows must follow that list's order. The type and title are passed
 * through StringUtils.encode, and the id is passed unchanged.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.response.CategoryResult;

class CategoryGoodsListItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryActivity activity;
    final CategoryResult result;
    CategoryGoodsListItemClickListener(CategoryActivity activity,CategoryResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, GoodsListActivity.class);
        intent.putExtra("source","category");
        intent.putExtra("catId",result.data.get(position).id);
        intent.putExtra("catType", StringUtils.encode(result.data.get(position).type));
        intent.putExtra("catName", StringUtils.encode(result.data.get(position).title));

        activity.startActivity(intent);
        // Finishing after the start takes the category screen off the back stack, so back from the
        // goods list skips it.
        activity.finish();
    }
}
