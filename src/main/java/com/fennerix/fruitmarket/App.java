/*
 * Application subclass that prepares process-wide services at start and holds state shared across
 * screens. onCreate stores itself for getInstance and initializes the Baidu map SDK. It then
 * caches the application context and the telephony and input-method services, and fills a
 * CommonParams with build, OS, version, country and device values. Last, it starts Umeng push with
 * RegisterCallback, PushMessageHandler and NotificationClickHandler. Registration completes when
 * RegisterCallback posts a DeviceTokenTask to this object's handler, which calls syncDeviceToken
 * to save the token. Home slides and goods, the account, a home-data flag and the open activities
 * are kept here for other code to read and set.
 */
package com.fennerix.fruitmarket;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.umeng.common.message.UmengMessageDeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.fennerix.fruitmarket.config.CommonParams;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.model.Account;
import com.fennerix.fruitmarket.model.response.GoodsResult;
import com.fennerix.fruitmarket.model.response.SlidesResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class App extends Application {

    private static final String TAG = App.class.getName();
    /**
     * 全局的Context
     */
    private static Context appContext;
    /**
     * 友盟推送统一接入对象
     */
    private PushAgent pushAgent;
    /**
     * Json组件
     */
    protected Gson gson = new Gson();
    /**
     * TelephonyManager：提供手机及SIM卡的信息，电话状态等相关信息的类
     */
    protected TelephonyManager telephonyManager;
    protected InputMethodManager inputMethodManager;
    /**
     * 程序启动标示,默认 false
     */
    protected Boolean homeDataLoaded = false;

    /**
     * Both stay null until a setter stores a loaded response, so readers must handle null before
     * the home data has arrived.
     */
    protected SlidesResult slidesResult = null;
    protected GoodsResult goodsResult = null;

    protected boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getHomeDataLoaded() {
        return homeDataLoaded;
    }

    public void setHomeDataLoaded(Boolean homeDataLoaded) {
        this.homeDataLoaded = homeDataLoaded;
    }

    public SlidesResult getSlidesResult() {
        return slidesResult;
    }

    public void setSlidesResult(SlidesResult slidesResult) {
        this.slidesResult = slidesResult;
    }

    public GoodsResult getGoodsResult() {
        return goodsResult;
    }

    public void setGoodsResult(GoodsResult goodsResult) {
        this.goodsResult = goodsResult;
    }

    /**
     * Activities in the order addActivity received them, kept in an ArrayList with no locking.
     * Adding the same activity twice stores it twice, and removeActivity drops one copy per call.
     */
    private List<Activity> activities = new ArrayList<>();

    private CommonParams commonParams = new CommonParams();

    //用户
    private Account account = new Account();

    // 是否已选择提货点
    private boolean siteSelected;

    public void setSiteSelected(boolean siteSelected) {
        this.siteSelected = siteSelected;
    }

    private static App instance;

    /**
     * Returns the object onCreate stored, giving code without a Context access to the running
     * Application.
     */
    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    // 动态添加activity到activities里
    public void addActivity(Activity atv) {
        activities.add(atv);
    }

    //关闭所有activity
    public void finishAll() {
        // Calls finish on each registered activity in insertion order; the list itself is left as
        // is, so entries go away only through removeActivity.
        for (Activity atv : activities) {
            atv.finish();
        }
    }
// 移除activity
    public void removeActivity(Activity activity) {
        if (null != activity) {
            activities.remove(activity);
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate so getInstance already returns this object while
        // the SDKs below start.
        instance = this;

        //百度地图
        SDKInitializer.initialize(this);
        appContext = getApplicationContext();
        // Fetched before initDeviceInfo runs, because that method reads the device id only when
        // this service is non-null.
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //获取设备DeviceId和App相关信息
        initDeviceInfo();

        // 初始化友盟推送 -begin
        //初始化接入对象
        pushAgent = PushAgent.getInstance(this);
        pushAgent.setDebugMode(true);
        pushAgent.onAppStart();
        //注册推送服务
        pushAgent.enable(registerCallback);
        //设置自定消息处理类
        PushMessageHandler messageHandler = new PushMessageHandler(this);
        // Custom push messages go to PushMessageHandler and custom notification actions go to
        // NotificationClickHandler; both end in a toast of msg.custom.
        pushAgent.setMessageHandler(messageHandler);
        //设置自定义通知点击事件类
        NotificationClickHandler notificationClickHandler = new NotificationClickHandler(this);
        pushAgent.setNotificationClickHandler(notificationClickHandler);
        // 初始化友盟推送 -end


    }

    /**
     * 监听deviceToken返回的同步任务
     */
    public IUmengRegisterCallback registerCallback = new RegisterCallback(this);

    /**
     * 推送服务 监听deviceToken返回的同步任务 handler
     */
    public Handler handler = new Handler();

    /**
     * 获取deviceToken
     */
    final void syncDeviceToken() {
        final String PACKAGE_NAME = getApplicationContext().getPackageName();

        String umengMessageStatus = String.format(
                "enabled:%s  isRegistered:%s  DeviceToken:%s SdkVersion:%s AppVersionCode:%s AppVersionName:%s",
                pushAgent.isEnabled(), pushAgent.isRegistered(),
                pushAgent.getRegistrationId(), "2.5.0",
                UmengMessageDeviceConfig.getAppVersionCode(this),
                UmengMessageDeviceConfig.getAppVersionName(this));

        // The token is stored only when push is both enabled and registered. Otherwise an empty
        // string replaces any earlier value under the same key, so a disabled agent clears a saved
        // token.
        if (pushAgent.isEnabled() && pushAgent.isRegistered()) {
            String deviceToken = pushAgent.getRegistrationId();
            PrefsHelper.saveString(getApplicationContext(), "DeviceToken", deviceToken);
        } else {
            PrefsHelper.saveString(getApplicationContext(), "DeviceToken", "");
        }

    }

    /**
     * 初始化设备信息
     */
    private void initDeviceInfo() {
        // One try block covers every setter, so the first exception stops the rest. For example,
        // if getAppVersionName throws NameNotFoundException, versionName, country and deviceId
        // keep their StringUtils defaults, while clientOs and clientOsVer are already set.
        try {
            commonParams.setClientOs(getBuildId());
            commonParams.setClientOsVer(getOsVersion());
            commonParams.setVersionName(getAppVersionName());
            commonParams.setCountry(getCountry());
            // 内部变量需要有值,否则下面的方法会抛空指针错误
            if (telephonyManager != null) {
                commonParams.setDeviceId(getTelephonyDeviceId());
            }
            System.out.println(commonParams.toString());
        } catch (Exception e) {
            Log.e("error", "获取设备信息出错", e);
        }

    }

    public Account getAccount() {
        return account;
    }

    /**
     * Holds null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 获取应用程序版本（如：1.0.0)
     */
    protected String getAppVersionName() throws PackageManager.NameNotFoundException {
        // Flag 0 asks for no extra package data; NameNotFoundException propagates to the catch in
        // initDeviceInfo.
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

    }

    /*
     * 获取设备ID
     */
    public String getTelephonyDeviceId() {
        // Needs telephonyManager from onCreate; initDeviceInfo only calls this after a null check.
        return telephonyManager.getDeviceId();
    }

    /**
     * 获取系统构建ID
     */
    public String getBuildId() {
        return Build.ID;
    }

    /**
     * 获取系统版本号version
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取国家字母缩写
     */
    public String getCountry() {
        // Country code of the default locale; Locale returns an empty string when the locale
        // carries no country.
        return Locale.getDefault().getCountry();
    }



}
