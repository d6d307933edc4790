/*
 * Checks the browsing screens: the home tab's slides and sectioned goods, the category grid
 * leading to a goods list, search from home and from the search screen, and a goods tap opening
 * the detail page with its promotion countdown. Screens started by a click are taken up with
 * follow, and content that loads later is located by its text in the window's view tree.
 */
package com.fennerix.fruitmarket.ui;

import com.fennerix.fruitmarket.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class BrowseTest extends AppTest {

    /** The home tab, with a site picked. */
    private static Activity home() {
        // A site is picked before launching so the home tab opens with one set.
        pickSite();
        return launch(NavigationActivity.class);
    }

    private static View root(Activity a) {
        // The decor view covers the whole window, so find searches every view the activity shows.
        return a.getWindow().getDecorView();
    }

    @Test
    public void homeShowsSlidesAndGoodsBySection() {
        Activity home = home();
        // The ViewPager is the first child of the slide_show view.
        ViewPager slides = (ViewPager) ((ViewGroup) home.findViewById(R.id.slide_show)).getChildAt(0);
        // Both the slides and the goods must have loaded before anything is counted or searched.
        waitFor(() -> slides.getAdapter() != null && find(root(home), "青苹果") != null);
        assertEquals(2, slides.getAdapter().getCount());
        for (String s : new String[] {"新鲜速达", "精选专区", "红富士苹果", "￥8.00/斤", "菠萝"}) {
            assertNotNull(s, find(root(home), s));
        }
    }

    @Test
    public void categoryGridOpensItsGoods() {
        CategoryActivity category = launch(CategoryActivity.class);
        GridView grid = (GridView) category.findViewById(R.id.gridView_fruit);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("苹果", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.text)).getText().toString());
        // Clicking position 0, the 苹果 cell, opens a goods list titled and filtered by that
        // category: apples are present and 砂糖橘 is not.
        grid.performItemClick(null, 0, 0);
        Activity list = follow(category);
        assertEquals("苹果", text(list, R.id.comm_title_bar_title));
        waitFor(() -> find(root(list), "青苹果") != null);
        assertNotNull(find(root(list), "黄元帅苹果"));
        assertNull(find(root(list), "砂糖橘"));
    }

    @Test
    public void searchFromHomeAndFromTheSearchScreen() {
        Activity home = home();
        type(home, R.id.search, "苹果");
        click(home, R.id.btn_search);
        Activity list = follow(home);
        // Searching 苹果 must list 青苹果 and leave out 芒果; the second search, 橘, must include 砂糖橘 but
        // not 脐橙.
        waitFor(() -> find(root(list), "青苹果") != null);
        assertNull(find(root(list), "芒果"));

        SearchActivity search = launch(SearchActivity.class);
        type(search, R.id.edit, "橘");
        click(search, R.id.search);
        Activity found = follow(search);
        waitFor(() -> find(root(found), "砂糖橘") != null);
        assertNull(find(root(found), "脐橙"));
    }

    @Test
    public void homeGoodsTapShowsTheDetail() {
        Activity home = home();
        waitFor(() -> find(root(home), "砂糖橘") != null);
        View item = find(root(home), "砂糖橘");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        // Running the main looper for 200 ms lets the click's pending work finish before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The detail page is built by hand from the started intent so its controller can destroy
        // it later.
        ActivityController<GoodsDetailActivity> page = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Activity detail = page.get();
        waitFor(() -> text(detail, R.id.fruitTitle).equals("砂糖橘"));
        assertEquals("￥5.00", text(detail, R.id.fruitPrice));
        assertEquals("/斤", text(detail, R.id.fruitUnit));
        assertEquals("8.00", text(detail, R.id.fruitMprice));
        assertEquals("1", text(detail, R.id.fruitQuantity));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.count_down_timer).getVisibility());

        // leaving the page stops the promotion's countdown
        page.destroy();
        // The countdown text is recorded after destroy; two more seconds of looper time must leave
        // it unchanged.
        String left = text(detail, R.id.count_down_timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, text(detail, R.id.count_down_timer));
    }
}
