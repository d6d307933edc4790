package com.fennerix.fruitmarket.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter基类，本类以组合模式包含一组adapter对象（adapter组），本类中将这些adapter对象作为一个
 * 部分利用.
 * 注意：parent adapter不关心，分别由本类中所包含的adapter对象的必定会被实现的方法实现并操作责任
 * 链
 */
public abstract class SectionedAdapter extends BaseAdapter {

    // adapter组容器对象
    private List<SectionEntry> sections = new ArrayList<SectionEntry>();

    /**
     * 把section添加进adapter组容器
     * @param section
     * @param adapter
     */
    public void addSection(String section, Adapter adapter) {
        // Sections appear in the order they are added, and each one adds a header row ahead of its
        // items.
        sections.add(new SectionEntry(section, adapter));
    }

    /**
     * 返回整个adepter组中所有component的子项总数
     * @return
     */
    @Override
    public int getCount() {
        // Every section counts its items plus one header row, so two sections of 3 and 0 items
        // give 3+1 + 0+1 = 5 rows.
        int total = 0;

        for (SectionEntry section : sections) {
            total += section.getAdapter().getCount() + 1; // add one for header
        }

        return total;
    }

    /**
     * 返回指定位置对应的section或子项
     * @return
     */
    @Override
    public Object getItem(int position) {

        for (SectionEntry section : sections) {
            // Position 0 within the current section is its header, so the header itself is
            // returned as the item.
            if (position == 0) {
                return (section);
            }

            int size = section.getAdapter().getCount() + 1;

            // Past the header, position-1 is the index inside the section's own adapter, e.g.
            // position 2 maps to that adapter's item 1.
            if (position < size) {
                return (section.getAdapter().getItem(position - 1));
            }

            // otherwise jump into next section
            position -= size;
        }

        // A position past the last row matches no section and comes back as null.
        return (null);
    }

    @Override
    public long getItemId(int position) {
        return (position);
    }

    /**
     * 获取view的type的总数
     * @return
     */
    @Override
    public int getViewTypeCount() {
        // View type 0 is reserved for headers, and each section's types are stacked after it.
        int total = 1;// one for the header, plus those from sections

        for (SectionEntry section : sections) {
            total += section.getAdapter().getViewTypeCount();
        }

        return total;
    }

    /**
     * 获取对应item的ViewType
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Section types are shifted by the types used before them, so the first section's type 0
        // becomes 1 and the next section starts after that.
        int typeOffset = 1; // add one for header

        for (SectionEntry section : sections) {
            if (position == 0) { // asking for header
                return (0);
            }

            int size = section.getAdapter().getCount() + 1;

            if (position < size) {
                return (section.getAdapter().getItemViewType(position - 1)
                        + typeOffset);
            }

            // otherwise jump into next section
            position -= size;
            // Moves the offset past this section's types so the next section cannot collide with
            // them.
            typeOffset += section.getAdapter().getViewTypeCount();
        }

        // A position beyond every section gives -1.
        return (-1);
    }

    /**
     * 根据不同adepter显示不同view
     * the actual row is a section's header, or call the wrapped adapter, adjusting row number
     * accordingly
     * @param position 选中的view的位置
     * @param convertView 下次使用的view
     * @param parent 父view
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Counts sections passed so far so getSectionView receives the section index rather than
        // the row position.
        int sectionnum = 0;

        for (SectionEntry section : sections) {
            if (position == 0) {
                return (getSectionView(section.getTitle(), sectionnum, convertView,
                        parent));
            }

            int size = section.getAdapter().getCount() + 1;

            if (position < size) {
                // The row is handed to the section's own adapter with the header row taken off its
                // position.
                return (section.getAdapter().getView(position - 1, convertView,
                        parent));
            }

            // otherwise jump into next section
            position -= size;
            sectionnum++;
        }

        // A position beyond every section gives a null view.
        return (null);
    }

    /**
     * 从子类中获取section对应的header view
     * @param caption section名称
     * @param position section下标
     * @param convertView 下次使用的view
     * @param parent 父view
     * @return
     */
    protected abstract View getSectionView(String caption, int position,
                                  View convertView, ViewGroup parent);
}
