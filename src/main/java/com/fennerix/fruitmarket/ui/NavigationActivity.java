/*
 * Hosts a three-tab main screen (home, cart, personal center) in a FragmentTabHost and starts on
 * the tab named by the "Index" extra. Before building the tabs, onCreate reads saved prefs to do
 * three things. It posts the stored device token when it is not yet registered. It opens
 * PickSiteActivity when no site is saved. It runs an update check when a "DOWNURL" extra arrives.
 * After the tabs exist, it requests the cart list with a callback holding this activity and starts
 * a LocationHelper whose fixes are stored as latitude and longitude prefs. The helper is stopped
 * in onDestroy.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.baidu.location.BDLocation;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.ui.fragment.CartFragment;
import com.fennerix.fruitmarket.ui.fragment.HomeFragment;
import com.fennerix.fruitmarket.ui.fragment.PersonalCenterFragment;
import com.fennerix.fruitmarket.c.LocationCallback;
import com.fennerix.fruitmarket.c.LocationHelper;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.UpdateManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavigationActivity extends BaseActivity implements LocationCallback {
    /**
     * Created in onCreate, so selectTab and updateCartBadge throw if they are called before it.
     */
    public FragmentTabHost tabHost;

    /**
     * Set from the "Index" extra in onCreate and returned by getNavigationIndex.
     */
    public int currentIndex = 0;

    /**
     * Points into the cart tab's indicator view, so changes to it show on the tab itself.
     */
    public TextView cartBadge;
    private LocationHelper locationHelper;

    @Override
    public int getNavigationIndex() {
        return currentIndex;
    }

    /**
     * Tab positions follow the addTab order in onCreate: 0 first, 1 cart, 2 person. The Constants
     * TAB_ values compared with getCurrentTab must match that order.
     */
    public void selectTab(int i) {
        tabHost.setCurrentTab(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int index = Constants.TAB_HOME;
        setContentView(R.layout.activity_navigation);
        Intent args = getIntent();
        if (args != null) {
            index = args.getIntExtra("Index", Constants.TAB_HOME);
            this.currentIndex = index;
        }

        String siteSchoolId = PrefsHelper.getString(getApplicationContext(), "SchoolId");
        String siteSchoolName = PrefsHelper.getString(getApplicationContext(), "SchoolName");
        String deviceToken = PrefsHelper.getString(getApplicationContext(), "DeviceToken");
        String registerTokenFlag = PrefsHelper.getString(getApplicationContext(), "IsRegisterToken");
        // Registration runs when the flag is missing or equals "no" in any letter case. For
        // example, "NO" registers but "yes" skips. An empty token also skips, and no request is
        // sent.
        if (StringUtils.isEmpty(registerTokenFlag)
                || registerTokenFlag.equalsIgnoreCase("no")) {
            if (!StringUtils.isEmpty(deviceToken)) {
                // An exception while building or queueing the request is only logged, so onCreate
                // goes on to build the tabs.
                try {
                    Map<String, String> map = new LinkedHashMap<String, String>();
                    map.put("token", deviceToken);
                    requestWithParams(Request.Method.POST,
                            ApiUrl.SET_TOKEN.getUrl(), map, new NavigationRegisterTokenCallback(this));
                } catch (Exception e) {
                    Log.e("code", "json 出错", e);
                }
            }
        }

        // The picker opens on top, and onCreate still builds the tabs, so this screen sits beneath
        // it.
        if (StringUtils.isEmpty(siteSchoolId) || StringUtils.isEmpty(siteSchoolName)) {
            Intent pickIntent = new Intent(NavigationActivity.this, PickSiteActivity.class);
            startActivity(pickIntent);
        }

        if (args != null) {
            String downUrl = args.getStringExtra("DOWNURL");
            // The check runs only while app.isEnabled() is true. Clearing the flag afterwards
            // makes later launches with a URL skip it.
            if (!StringUtils.isEmpty(downUrl) && app.isEnabled()) {
                new UpdateManager(this, downUrl).checkUpdate();
                app.setEnabled(false);
            }
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before any addTab. Fragments for the selected tab are placed in
        // realtabcontent.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.addTab(
                tabHost.newTabSpec("first").setIndicator(
                        createTabIndicator(inflater, "首页",
                                R.drawable.home_navi_first_selector)),
                HomeFragment.class, null);


        // Built apart from addTab so that the badge view inside it can be kept in cartBadge.
        View cartIndicator = createTabIndicator(inflater, "购物车",
                R.drawable.home_navi_cart_selector);
        cartBadge = (TextView) cartIndicator.findViewById(R.id.number);
        tabHost.addTab(tabHost.newTabSpec("cart").setIndicator(cartIndicator), CartFragment.class, null);

        tabHost.addTab(
                tabHost.newTabSpec("person").setIndicator(
                        createTabIndicator(inflater, "个人中心",
                                R.drawable.home_navi_person_selector)),
                PersonalCenterFragment.class, null);

        // Selecting after all three tabs exist lets any of indexes 0 to 2 apply. It also runs
        // before the change listener is attached, so startup does not fire that listener.
        tabHost.setCurrentTab(index);
        this.currentIndex = index;

        // Sent after cartBadge is assigned, so the callback finds the badge view in place.
        requestWithParams(Request.Method.GET, ApiUrl.CART_LIST.getUrl(),
                null, new NavigationCartCountCallback(this));

        tabHost.setOnTabChangedListener(new NavigationTabChangeListener(this));
        locationHelper = new LocationHelper(this, this);
        locationHelper.start();
    }

    /**
     * Inflates one indicator from layout_home_indicator and fills its icon and label. The icon is
     * a selector drawable, so its look follows the tab's selected state.
     */
    private View createTabIndicator(LayoutInflater inflater, String title,
                                    int icon) {
        View indicator = inflater
                .inflate(R.layout.layout_home_indicator, null);
        ImageView icoView = (ImageView) indicator.findViewById(R.id.home_ico);
        icoView.setImageResource(icon);
        TextView labelView = (TextView) indicator.findViewById(R.id.home_label);
        labelView.setText(title);
        return indicator;
    }

    /**
     * The badge style depends on whether the cart tab (TAB_CART) is selected. A quantity of 0 or
     * less hides the badge with INVISIBLE, so the indicator keeps its layout space.
     */
    public void updateCartBadge(int quantity) {
        if (quantity > 0) {
            // For example, quantity 3 on the cart tab gives the checked background and text "3",
            // while on another tab it gives the normal background.
            if (tabHost.getCurrentTab() == Constants.TAB_CART) {
                cartBadge.setTextColor(getResources().getColor(R.color.white));
                cartBadge.setBackgroundResource(R.drawable.number_ico_bg_checked);
            } else {
                cartBadge.setTextColor(getResources().getColor(R.color.white));
                cartBadge.setBackgroundResource(R.drawable.number_ico_bg_normal);
            }
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText("" + quantity);
        } else {
            cartBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Restores the normal badge style but leaves its visibility and text as they are.
     */
    final void resetCartBadge() {
        cartBadge.setTextColor(getResources().getColor(R.color.white));
        cartBadge.setBackgroundResource(R.drawable.number_ico_bg_normal);
    }

    /**
     * Location errors are ignored, so the saved coordinates keep their last values.
     */
    @Override
    public void onError(int errorcode) {

    }


    @Override
    public void onLocation(BDLocation bdLocation) {

        // Coordinates are stored as strings under keys taken from string resources, so a reader
        // must parse them back into numbers.
        PrefsHelper.saveString(getApplicationContext(), getString(R.string.myLatitude), String.valueOf(bdLocation.getLatitude()));
        PrefsHelper.saveString(getApplicationContext(), getString(R.string.myLongitude), String.valueOf(bdLocation.getLongitude()));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the helper created in onCreate so it delivers no more fixes to a destroyed
        // activity.
        locationHelper.stop();
    }


}
