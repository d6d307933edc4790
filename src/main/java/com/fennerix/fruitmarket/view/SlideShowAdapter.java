/*
 * Pager adapter that serves the SlideShowView's prebuilt ImageView list directly: the page count
 * is the list size, and each position's key object is its ImageView. When a page is instantiated,
 * Picasso loads the image whose URL is held in the view's tag, using the slideshow's placeholder
 * and error images, and the view is added to the pager. destroyItem removes the same view. No
 * state is saved or restored.
 */
package com.fennerix.fruitmarket.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * PagerAdapter
 * 
 */
class SlideShowAdapter extends PagerAdapter {

	final SlideShowView slideShow;

	SlideShowAdapter(SlideShowView slideShow) {
		super();
		this.slideShow = slideShow;
	}

	/**
	 * 销毁指定位置的页面 Container 容器
	 * 
	 * @param position
	 *            需要销毁页面的位置
	 * @param object
	 *            按键 key 来找到页面
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(this.slideShow.imageViews.get(position));
	}

	/**
	 * 获取指定位置的页面 Container 容器
	 * 
	 * @param position
	 *            需要显示页面的位置
	 * @return 返回该位置的 Page Container
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		ImageView image = this.slideShow.imageViews.get(position);
		// Concatenating with an empty string turns the tag into a String; a null tag becomes the
		// text null instead of throwing.
		Picasso.with(this.slideShow.context).load("" + image.getTag()).placeholder(this.slideShow.placeholder).error(this.slideShow.errorImage).into(image);
		((ViewPager) container).addView(this.slideShow.imageViews.get(position));
		return this.slideShow.imageViews.get(position);
	}

	/**
	 * 获取当前window中页面的数量
	 */
	@Override
	public int getCount() {
		return this.slideShow.imageViews.size();
	}

	/**
	 * 用于判断是否由对象生成界面
	 * 
	 * @param pView
	 *            由 PagerAdapter 创建的 Page
	 * @return 如果相等（代表使用同一个 Page）返回true
	 *         否则（代表使用的不是同一个Page）返回false
	 */
	@Override
	public boolean isViewFromObject(View pView, Object pObject) {
		// This holds because instantiateItem returns the page view itself as its key.
		return pView == pObject;
	}

	@Override
	public void restoreState(Parcelable pParcelable, ClassLoader pLoader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View pView) {
	}

	@Override
	public void finishUpdate(View pView) {
	}
}
