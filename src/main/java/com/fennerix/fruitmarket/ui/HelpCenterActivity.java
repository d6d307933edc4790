/*
 * Shows the help center as a sectioned list. onCreate sets a title bar that leads back to the
 * profile tab and requests the help list. buildSections then turns each group in helpList into a
 * section header plus one row per help title, and records a parallel list of help ids. The click
 * listener receives that list, so each list position maps to an id, with 0 marking a header row.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.model.response.HelpListResult;
import com.fennerix.fruitmarket.ui.adapter.SectionedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帮助中心页面
 */
public class HelpCenterActivity extends BaseActivity {

    // Objects
    private ListView helpListView = null;
    /**
     * Maps each help title to its numeric id; when two items share a title, the later one wins.
     */
    private Map<String, Integer> titleToId = new HashMap<String, Integer>();
    /**
     * Reverse map from id to title, filled in the same loop as titleToId.
     */
    Map<Integer, String> idToTitle = new HashMap<Integer, String>();
    
    // help list
    HelpListResult helpList;
    
    private String[] nameList = { "王五", "张三", "李四" };

    private String[] labelList = { "素顔", "庐州月", "半城烟沙" };

    private String[] sayingList = { "拆掉思维里的墙", "淡定力", "人脉决定命脉" };

    /**
     * Created when the activity is constructed, and buildSections appends sections to it before it
     * is attached to the list.
     */
    private SectionedAdapter sectionAdapter = new HelpTitleAdapter(
            HelpCenterActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_center);
        
        Intent intent = new Intent(HelpCenterActivity.this, NavigationActivity.class);
        intent.putExtra("Index", Constants.TAB_PERSON);
        addWhiteTitleBarWithIntent("帮助中心", intent);

        helpListView = (ListView) findViewById(R.id.listView_helps);
        PrefsHelper.getString(getApplicationContext(),
                "VersionName");

        // helpList is not set in onCreate, and buildSections reads it, so it must be assigned
        // before buildSections runs.
        requestWithParams(Request.Method.GET, ApiUrl.HELP_LIST.getUrl(), null, new HelpListResponseListener(HelpCenterActivity.this));
    }
    
    /** 
     * build help sections and item array
     */
    final void buildSections() {
        // 分组标题为0，条目为帮助id
        List<Integer> rowHelpIds = new ArrayList<Integer>();
        
        // One section per entry of helpList.data, taken in the map's own iteration order.
        for (Map.Entry<String, HelpListResult.HelpInfo> entry : helpList.data.entrySet()) {
            HelpListResult.HelpInfo helpInfo = entry.getValue();
            List<String> helpItems = new ArrayList<String>();
            
            // A header row takes a list position too, so it gets the placeholder id 0. For groups
            // A with items 7 and 9 and B with item 3, the list becomes [0, 7, 9, 0, 3].
            rowHelpIds.add(0);
            
            for (HelpListResult.HelpItemInfo itemInfo : helpInfo.helps) {
                helpItems.add(itemInfo.title);
                // Ids arrive as strings, and parseInt throws NumberFormatException if one is not a
                // whole number.
                titleToId.put(itemInfo.title, Integer.parseInt(itemInfo.id));
                idToTitle.put(Integer.parseInt(itemInfo.id), itemInfo.title);
                rowHelpIds.add(Integer.parseInt(itemInfo.id));
            }
            
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(HelpCenterActivity.this,
                    android.R.layout.simple_list_item_1, helpItems);
            
            // The group title becomes the header, and its titles are shown with the platform's
            // simple one-line item layout.
            sectionAdapter.addSection(helpInfo.title, itemsAdapter);
        }

        // 对listView添加适配器对象
        helpListView.setAdapter(sectionAdapter);
        // 对listView添加监听器对象
        helpListView.setOnItemClickListener(new HelpItemClickListener(HelpCenterActivity.this, rowHelpIds));
    }

}
