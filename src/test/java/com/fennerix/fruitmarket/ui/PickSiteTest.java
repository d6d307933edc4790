/*
 * Checks the pickup-site picker. Tapping a city refills the site list, and a tapped site is saved
 * to preferences, after which the home goods load. A site's map icon leads to its store detail and
 * to a map marker at its coordinates. No sign-in is done first; each test starts from the picker.
 */
package com.fennerix.fruitmarket.ui;

import com.fennerix.fruitmarket.AppTest;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.fennerix.fruitmarket.R;

import org.junit.Test;

public class PickSiteTest extends AppTest {

    @Test
    public void cityTapListsItsSitesAndSiteTapSelectsIt() {
        PickSiteActivity pick = launch(PickSiteActivity.class);
        ListView cities = (ListView) pick.findViewById(R.id.list_area);
        ListView sites = (ListView) pick.findViewById(R.id.list_site);
        waitFor(() -> sites.getAdapter() != null);
        // Before any tap, the first city is shown with its two sites.
        assertEquals(2, cities.getAdapter().getCount());
        assertEquals(2, sites.getAdapter().getCount());
        assertEquals("北京", text(pick, R.id.city_name));

        // Tapping the second city reloads the site list, which then holds one site.
        cities.performItemClick(null, 1, 1);
        waitFor(() -> sites.getAdapter().getCount() == 1);
        assertEquals("上海", text(pick, R.id.city_name));
        sites.performItemClick(null, 0, 0);
        waitFor(() -> pick.isFinishing());
        // The chosen site's id and name are stored under SchoolId and SchoolName.
        assertEquals("3", pref("SchoolId"));
        assertEquals("浦东提货点", pref("SchoolName"));
        // the shop now knows the site: the home goods load instead of sending back to the picker
        Activity home = follow(pick);
        waitFor(() -> find(home.getWindow().getDecorView(), "红富士苹果") != null);
    }

    @Test
    public void mapIconShowsTheStoreDetailAndItsMap() {
        PickSiteActivity pick = launch(PickSiteActivity.class);
        ListView sites = (ListView) pick.findViewById(R.id.list_site);
        waitFor(() -> sites.getAdapter() != null);
        // The icon is on each row, so the first row is built from the adapter and its icon tapped.
        sites.getAdapter().getView(0, null, sites).findViewById(R.id.site_map_ico).performClick();
        Activity detail = follow(pick);
        waitFor(() -> !text(detail, R.id.onTime).isEmpty());
        assertEquals("海淀提货点", text(detail, R.id.locationName));
        assertEquals("10:00-21:00", text(detail, R.id.onTime));
        assertEquals("海淀区学院路1号东门", text(detail, R.id.address));

        click(detail, R.id.tv_map);
        Activity map = follow(detail);
        // The first overlay on the map is the site's marker; its coordinates are compared to
        // within 1e-9.
        MarkerOptions marker = (MarkerOptions) ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays().get(0);
        assertEquals(39.990, marker.getPosition().latitude, 1e-9);
        assertEquals(116.310, marker.getPosition().longitude, 1e-9);
    }
}
