/*
 * Backs a list of shops in which each row is a map whose "siteName", "siteAddress" and
 * "siteDistance" entries fill a recycled row view. getCount and getItem read the list directly, so
 * setItems has to be called before the list is shown. Each bind attaches a fresh SiteClickListener
 * to the row's map icon, and that listener reports the row's position to the OnItemClickListener
 * given at construction.
 */
package com.fennerix.fruitmarket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

import java.util.List;
import java.util.Map;

/**
 * 门店一览用Adapter.
 */
public class SiteListAdapter extends BaseAdapter {

    private List<Map<String, Object>> items;// 店铺列表
    private final LayoutInflater inflater;// 布局加载器

    /**
     * Package-private so that SiteClickListener can reach it when a map icon is clicked.
     */
    OnItemClickListener listener;

    public SiteListAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list appear the
     * next time rows are bound.
     */
    public void setItems(List<Map<String, Object>> items) {
		this.items = items;
	}

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so an id follows the position and not the shop.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SiteViewHolder holder;
        // A null convertView means there is no recycled row to reuse. A new row is inflated, and
        // its child views are cached in a holder stored on the row's tag.
        if (convertView == null) {// 创建
            convertView = inflater.inflate(R.layout.site_list_item, parent, false);
            holder = new SiteViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.site_name);
            holder.distanceView = (TextView) convertView.findViewById(R.id.site_distance);
            holder.mapIcon = (ImageView) convertView.findViewById(R.id.site_map_ico);
            convertView.setTag(holder);
        } else {// 复用
            // A recycled row already carries the holder that was set when it was inflated, so
            // findViewById is not run again.
            holder = (SiteViewHolder) convertView.getTag();
        }

        // 填充内容
        holder.nameView.setText(items.get(position).get("siteName") + "[" + items.get(position).get("siteAddress") + "]");
        // The distance entry is cast to CharSequence, so it must be stored as a String or another
        // CharSequence and not as a number. The line above formats the name as name[address].
        holder.distanceView.setText((CharSequence) items.get(position).get("siteDistance"));
        // A new listener is set on every bind because a recycled view may have shown another
        // position; keeping its old listener would report the wrong row.
        holder.mapIcon.setOnClickListener(new SiteClickListener(this, position));

        return convertView;
    }

}
