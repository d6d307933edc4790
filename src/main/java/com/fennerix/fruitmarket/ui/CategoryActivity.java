/*
 * Shows categories in two tabs, a fruit grid and a nut grid, each a TabHost page. onCreate builds
 * the tabs, styles them and asks the server for all categories. fillCategories turns the reply
 * into parallel name and image-URL lists, gives the fruit grid a CategoryGridAdapter and sets
 * click listeners on both grids with the full result. styleTabs sets text and backgrounds
 * according to the tab that is current when it runs.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.model.response.CategoryResult;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity {

    ImageView emptyView;
    TabHost tabHost = null;
    /**
     * Filled in step with fruitImageUrls, so index i of both lists describes result.data entry i.
     */
    List<String> fruitNames = new ArrayList<String>();
    List<String> fruitImageUrls = new ArrayList<String>();
    private GridView fruitGrid, nutGrid;
    private List<String> cachedNames = new ArrayList<String>(),
            cachedTypes = new ArrayList<String>();
    private String[] tabNames = {"水果", "干果"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_category);

        // Back target of the title bar: NavigationActivity opened on the home tab.
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("Index", Constants.TAB_HOME);
        addTitleBar("分类", intent);
        emptyView = (ImageView) findViewById(R.id.category_none);
        tabHost = (TabHost) findViewById(R.id.tabHost);
        tabHost.setup();
        tabHost.setCurrentTabByTag(tabNames[0]);

        fruitGrid = (GridView) findViewById(R.id.gridView_fruit);
        nutGrid = (GridView) findViewById(R.id.gridView_nuts);
        
        TabHost.TabSpec fruitTab = tabHost.newTabSpec("fruit");
        fruitTab.setContent(R.id.gridView_fruit);
        fruitTab.setIndicator(tabNames[0]);

        TabHost.TabSpec nutTab = tabHost.newTabSpec("nut");
        nutTab.setIndicator(tabNames[1]);
        nutTab.setContent(R.id.gridView_nuts);

        tabHost.addTab(fruitTab);
        tabHost.addTab(nutTab);
        // Runs after both addTab calls, so the tab widget already holds its two tab views.
        styleTabs(tabHost);
        tabHost.setOnTabChangedListener(new CategoryTabChangeListener(this));
        requestWithParams(Request.Method.GET, ApiUrl.ALL_CATEGORY.getUrl(), null, new CategoryResponseCallback (this));
    }
    
    void fillCategories(CategoryResult result) {
    	// A null or empty list returns early, leaving the grids without an adapter or click
    	// listeners.
    	if(null == result.data || result.data.size() < 1){
            return;
        }

        // Init ViewList Data
        for (int i = 0; i < result.data.size(); i++) {
            // The image URL is derived from the category type, and the label from its normalized
            // title.
            fruitImageUrls.add(UrlBuilder.categoryImageUrl(result.data
                    .get(i).type));
            fruitNames.add(StringUtils.normalize(result.data.get(i).title));
        }
        fruitGrid.setAdapter(new CategoryGridAdapter(this, this));
        fruitGrid.setOnItemClickListener(new CategoryGoodsListClickListener(this, result));
        nutGrid.setOnItemClickListener(new CategoryGoodsListItemClickListener(this, result));
    }
    /**
     * Styles every tab with 16-size serif italic black text, and gives the selected background
     * only to the tab current at call time. With tab 0 current, child 0 gets cate_tab_select_bg
     * and child 1 gets cate_tab_bg, so backgrounds change only when this runs again.
     */
    void styleTabs(TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildAt(i);
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextSize(16);
            tv.setTypeface(Typeface.SERIF, Typeface.ITALIC);
            if(tabHost.getCurrentTab() == i) {
            	
                view.setBackgroundDrawable(getResources().getDrawable(R.mipmap.cate_tab_select_bg)); //设置每个tab  被选中时的背景
                tv.setTextColor(getResources().getColorStateList(android.R.color.black)); 
            }
            else{
                view.setBackgroundDrawable(getResources().getDrawable(R.mipmap.cate_tab_bg)); //设置每个tab背景
                tv.setTextColor(getResources().getColorStateList(android.R.color.black));   
            }
        }

    }
}
