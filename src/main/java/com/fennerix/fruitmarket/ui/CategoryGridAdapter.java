/*
 * Grid adapter that shows one image and one caption per category, reading both from lists held on
 * CategoryActivity. Views are recycled through a CategoryViewHolder stored as the view tag, so
 * findViewById runs only when a cell is first inflated. Images load through Picasso, with the
 * launcher icon as both placeholder and error image.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fennerix.fruitmarket.R;

class CategoryGridAdapter extends BaseAdapter {

    final CategoryActivity activity;
    private Context context = null;

    public CategoryGridAdapter(CategoryActivity activity,Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    /**
     * The row count comes from fruitImageUrls, so fruitNames must be at least as long or getView
     * will throw.
     */
    @Override
    public int getCount() {
        return activity.fruitImageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed, so click handlers must index their own data by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {

        if (view == null) {
            // Inflating with a null parent means the layout params of the XML root are not applied
            // to the cell.
            view = LayoutInflater.from(context).inflate(
                    R.layout.category_item, null);
            CategoryViewHolder holder = new CategoryViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.text = (TextView) view.findViewById(R.id.text);
            view.setTag(holder);
        }

        CategoryViewHolder holder = (CategoryViewHolder) view.getTag();
        // Picasso cancels any earlier load aimed at a recycled ImageView, so a reused cell does
        // not end up with a stale image.
        Picasso.with(activity).load(activity.fruitImageUrls.get(position)).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.image);

        holder.text.setText(activity.fruitNames.get(position));
        return view;
    }
}
