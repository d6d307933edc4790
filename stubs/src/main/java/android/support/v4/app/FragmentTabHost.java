// Stand-in for support-v4's FragmentTabHost (r7 has none): a TabHost whose tabs show fragments in one container.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * No current tab is saved or restored with the view state, unlike the support library's
 * FragmentTabHost.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<Tab> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener listener;
    private Tab current;
    private boolean attached;

    static final class Tab {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        Tab(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        listener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // 标签内容由 fragment 显示，TabHost 自己的内容为空 View
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        Tab tab = new Tab(tabSpec.getTag(), clss, args);
        // 恢复状态时已有的 fragment 先隐藏
        tab.fragment = manager.findFragmentByTag(tab.tag);
        // Detaches even while the host is not attached to a window; the support library detaches
        // here only when attached.
        if (tab.fragment != null && !tab.fragment.isDetached()) {
            manager.beginTransaction().detach(tab.fragment).commit();
        }
        tabs.add(tab);
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        if (attached) {
            showTab(tabId);
        }
        if (listener != null) {
            listener.onTabChanged(tabId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (showTab(getCurrentTabTag())) {
            manager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    private boolean showTab(String tag) {
        Tab tab = null;
        for (Tab t : tabs) {
            if (t.tag.equals(tag)) {
                tab = t;
            }
        }
        // An unknown tag returns false and changes nothing, where the support library throws
        // IllegalStateException.
        if (tab == null || tab == current) {
            return false;
        }
        FragmentTransaction ft = manager.beginTransaction();
        if (current != null && current.fragment != null) {
            ft.detach(current.fragment);
        }
        if (tab.fragment == null) {
            tab.fragment = Fragment.instantiate(context, tab.clss.getName(), tab.args);
            ft.add(containerId, tab.fragment, tab.tag);
        } else {
            ft.attach(tab.fragment);
        }
        current = tab;
        ft.commit();
        return true;
    }
}
