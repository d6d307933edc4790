/*
 * Shows a four-page image guide in a ViewPager and records in preferences, as soon as it opens,
 * that it has been shown. Each page view gets its index and the page count. When the guide ends,
 * onGuideFinished, reached through the GuideListener interface, opens the main navigation if a
 * site id and name are both stored, or the site picker otherwise, and then closes this screen.
 */
package com.fennerix.fruitmarket.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.view.GuideListener;
import com.fennerix.fruitmarket.view.GuidePageView;
import com.fennerix.fruitmarket.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity implements GuideListener
{
    private ViewPager pager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        // 第一次加载完成
        PrefsHelper.saveString(getApplicationContext(), 
                getString(R.string.isfirst), "0");
        
        pager = (ViewPager)findViewById(R.id.viewPager);
        
        List<View> guideViews = new ArrayList<View>();
        
        int[] imageIds = new int[] { 
           R.mipmap.loading1,
           R.mipmap.loading2,
           R.mipmap.loading3,
           R.mipmap.loading4
        };
        
        // Each GuidePageView receives its position, the total of 4 pages and its image resource,
        // in the order of imageIds.
        for (int i = 0; i < imageIds.length; ++i) {
            GuidePageView guidePageView = new GuidePageView(this, i, imageIds.length, imageIds[i]);
            guideViews.add(guidePageView);
        }
        
        // 填充控件
        ViewPagerAdapter adapter = new ViewPagerAdapter(guideViews);
        pager.setAdapter(adapter);
    }

    /**
     * open the next page and finish the activity when the guide ends
     */
    @Override
    public void onGuideFinished() {
        // The site choice is read from the "SchoolId" and "SchoolName" preference keys.
        String siteId = PrefsHelper.getString(getApplicationContext(), "SchoolId");
        String siteName = PrefsHelper.getString(getApplicationContext(), "SchoolName");
        
        // Both values must be non-empty. If either is missing, the user is sent to pick a site.
        if (!StringUtils.isEmpty(siteId) && !StringUtils.isEmpty(siteName)) {
            openActivity(NavigationActivity.class);
        } else {
            openActivity(PickSiteActivity.class);
        }
        
        // finish removes the guide, so pressing back from the next screen does not return here.
        finish();
    }
    
}
