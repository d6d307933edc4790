/*
 * Supplies the group-title rows for the help center's sectioned list. Each section header is a
 * TextView inflated from the title layout and reused through convertView.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.ui.adapter.SectionedAdapter;

/**
 * 帮助列表分类菜单适配器
 */
class HelpTitleAdapter extends SectionedAdapter {
    /**
     * 外访问帮助列表Activity
     */
    final HelpCenterActivity activity;

    HelpTitleAdapter(HelpCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected View getSectionView(String section, int section_num, View convertView, ViewGroup parent) {
        // The recycled view is assumed to be a TextView, which holds as long as section views come
        // only from this method.
        TextView result = (TextView) convertView;
        if (convertView == null) {
            // The view is inflated without a parent, so the list adds it to itself when the row is
            // returned.
            result = (TextView) activity.getLayoutInflater().inflate(R.layout.title, null);
        }
        result.setText(section);
        return (result);
    }

}
