/*
 * Adapter for a city list that highlights one row by index. The caller supplies names through
 * setItems and the highlighted position through setSelectedIndex. getView reuses rows through
 * TextViewHolder tags and recolors every row on each bind.
 */
package com.fennerix.fruitmarket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

import java.util.List;

/**
 * 城市列表用Adapter，选中的城市高亮显示.
 */
public class CityAdapter extends BaseAdapter {

    /**
     * Must be set before the adapter is attached, because getCount and getView read it directly.
     */
    private List<String> items;// 城市名
    /**
     * Defaults to 0, so the first row is highlighted until it is set. Neither setter refreshes the
     * list, so the caller must call notifyDataSetChanged.
     */
    private int selectedIndex;// 选中的位置
    private final Context context;

    public CityAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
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
        // The position doubles as the id, so ids follow the current list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        if (convertView == null) {// 创建
            convertView = LayoutInflater.from(context).inflate(R.layout.city_item, parent, false);
            holder = new TextViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {// 复用
            holder = (TextViewHolder) convertView.getTag();
        }

        holder.label.setText(items.get(position));
        // 选中行：白底、主色文字
        boolean selected = position == selectedIndex;
        // Both states are set on every bind, because a recycled row keeps the colors of the row it
        // last showed.
        convertView.setBackgroundColor(context.getResources().getColor(selected ? R.color.white : android.R.color.transparent));
        holder.label.setTextColor(context.getResources().getColor(selected ? R.color.primary_color : android.R.color.black));

        return convertView;
    }

}
