package com.prilevex.commonsdk.update;

public class VersionInfo {
    private int version;
    private String versionName;
    private String description;
    private int isForce;
    private String appUrl;

    public int getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    /** 1 = 强制更新 */
    public int getIsForce() {
        return isForce;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
