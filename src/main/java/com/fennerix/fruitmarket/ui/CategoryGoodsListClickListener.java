/*
 * Opens the goods list for a tapped category and closes the category screen. The tapped position
 * indexes result.data, so the rows must be in the same order as that list. The category type and
 * title pass through StringUtils.encode, while the id is passed as is.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.response.CategoryResult;

class CategoryGoodsListClickListener implements AdapterView.OnItemClickListener {

    final CategoryActivity activity;
    final CategoryResult result;
    CategoryGoodsListClickListener(CategoryActivity activity, CategoryResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(activity, GoodsListActivity.class);
        intent.putExtra("source", "category");
        intent.putExtra("catId", result.data.get(position).id);
        intent.putExtra("catType", StringUtils.encode(result.data.get(position).type));
        intent.putExtra("catName", StringUtils.encode(result.data.get(position).title));
        activity.startActivity(intent);
        // Finishing here takes the category screen off the back stack, so going back from the
        // goods list does not return to it.
        activity.finish();
    }

}
