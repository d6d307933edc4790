package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助信息列表项点击事件
 */
class HelpItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 外访问帮助列表Activity
     */
    final HelpCenterActivity activity;
    /**
     * 各行的帮助id，分组标题为0
     */
    final List helpIds;

    HelpItemClickListener(HelpCenterActivity activity, List helpIds) {
        this.activity = activity;
        this.helpIds = helpIds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, HelpInfoPageActivity.class);
        // position indexes helpIds directly, so the list order must match the adapter. Each
        // element must be Serializable and also serves as the key for its title in idToTitle.
        intent.putExtra("PageNumber", (Serializable) helpIds.get(position));
        intent.putExtra("HelpTitle", activity.idToTitle.get(helpIds.get(position)));
        activity.startActivity(intent);
    }
}
