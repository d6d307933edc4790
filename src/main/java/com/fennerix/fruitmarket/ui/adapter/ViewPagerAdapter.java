/*
 * Pages through a fixed list of prebuilt views. Each page's key object is the view itself:
 * instantiateItem adds it to the pager container and destroyItem removes it. A null list gives
 * zero pages.
 */
package com.fennerix.fruitmarket.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 本Adapter专用于滑动图片的ViewPager
 */
public class ViewPagerAdapter extends PagerAdapter {

    /** 滑动图片List */
    private List<View> views;

    /**
     * 初始化页面，获取当前页面List
     */
    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * 获取页面List的大小
     */
    @Override
    public int getCount() {
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object arg1) {
        // This works because instantiateItem returns the view itself as the page key.
        return view == arg1;
    }

    /**
     * 将当前视图添加到container中
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view still has a parent, so destroyItem must detach the page
        // before the pager asks for it again.
        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * 将当前视图从container中移除
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position instead of using the passed object; both refer to the same
        // view because instantiateItem returns it.
        container.removeView(views.get(position));
    }

}
