/*
 * Serializable value holder for one recommended app, read only through getters. No field is
 * assigned anywhere in the class, so until it is filled from outside, each String getter returns
 * null and getCountDown returns 0.
 */
package com.jaldavan.user.data;

import java.io.Serializable;

/**
 * A recommended app. isGetReward "1" means the reward was claimed; countDown is in seconds.
 */
public class ThirdAppItem implements Serializable {
    private String thirdAppId;
    private String appName;
    private String summary;
    private String appLogo;
    private String bigImgUrl;
    private String packageName;
    private String downloadAddress;
    private String isGetReward;
    private String reward;
    /**
     * This is the only primitive field, so a missing value reads as 0 rather than null.
     */
    private long countDown;

    public String getThirdAppId() {
        return thirdAppId;
    }

    public String getAppName() {
        return appName;
    }

    public String getSummary() {
        return summary;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    /**
     * Returns the raw String flag rather than a boolean, so callers compare text and must allow
     * for null.
     */
    public String isGetReward() {
        return isGetReward;
    }

    public String getReward() {
        return reward;
    }

    public long getCountDown() {
        return countDown;
    }
}
