/*
 * Serializable description of a single auth item: required flag, state, sort key, display name and
 * image, a code, and page, native and notice settings. AuthGroupContract.View2.openAuthItem
 * receives one of these together with a BaseInfoBean.
 */
package com.prilevex.certification.model;

import java.io.Serializable;

public class AuthItemBean implements Serializable {

    /**
     * Stored as an int, not a boolean, so callers compare numeric values; it defaults to 0 until
     * set.
     */
    private int isRequired;
    /**
     * An int state with no meaning fixed in this class; it defaults to 0.
     */
    private int authState;
    /**
     * A sort key only; nothing in this class orders items by it.
     */
    private int authSort;
    private String authName;
    /**
     * Several Model methods in this package take an authCode string, for example getAuthItemDetail
     * and getAuthUrl.
     */
    private String authCode;
    private String pageType;
    private String headImg;
    private String nativeType;
    private String noticeUrl;

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getAuthSort() {
        return authSort;
    }

    public void setAuthSort(int authSort) {
        this.authSort = authSort;
    }

    public String getNativeType() {
        return nativeType;
    }

    public void setNativeType(String nativeType) {
        this.nativeType = nativeType;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
