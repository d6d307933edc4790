/*
 * Holds five descriptive strings about the device, OS, app version and country; App.initDeviceInfo
 * fills them through the setters, and toString is the only reader.
 */
package com.fennerix.fruitmarket.config;

import com.fennerix.fruitmarket.c.StringUtils;

/**
 * 获取一些常规参数统一处理
 */
public class CommonParams {
    /**
     * Every field starts at StringUtils.DEFAULT_TEXT, so any value whose setter is never called,
     * such as deviceId when no telephony service exists, keeps that default.
     */
    private String deviceId= StringUtils.DEFAULT_TEXT;
    private String clientOs= StringUtils.DEFAULT_TEXT;
    private String clientOsVer= StringUtils.DEFAULT_TEXT;
    private String versionName= StringUtils.DEFAULT_TEXT;
    private String country= StringUtils.DEFAULT_TEXT;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setClientOs(String clientOs) {
        this.clientOs = clientOs;
    }

    public void setClientOsVer(String clientOsVer) {
        this.clientOsVer = clientOsVer;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    /**
     * Renders all five fields on one line, each value in single quotes.
     */
    @Override
    public String toString() {
        return "Common{" +
                "deviceId='" + deviceId + '\'' +
                ", clientOs='" + clientOs + '\'' +
                ", clientOsVer='" + clientOsVer + '\'' +
                ", versionName='" + versionName + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}
