/*
 * Pairs a section title with the adapter that supplies that section's rows. Both values are set
 * once in the constructor and are only exposed through getters.
 */
package com.fennerix.fruitmarket.ui.adapter;

import android.widget.Adapter;

/**
 * 用于显示页面不同类表的区域块的entry类.
 */
public class SectionEntry {
    // 区域名称
    private String title;
    // 区域嵌套的list的adapter对象
    private Adapter adapter;

    public SectionEntry(String title, Adapter adapter) {
        this.title = title;
        this.adapter = adapter;
    }

    public String getTitle() {
        return title;
    }

    public Adapter getAdapter() {
        return adapter;
    }
}
