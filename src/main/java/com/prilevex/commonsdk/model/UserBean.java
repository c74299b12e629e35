/*
 * Serializable user record holding name, id, access and refresh tokens and mobile number, filled
 * by either constructor or by the setters. Each getter returns the stored value when it is
 * non-empty. A null or empty value goes through StringUtils.nullToEmpty instead, and for the name
 * also through NameFormatter.
 */
package com.prilevex.commonsdk.model;

import com.prilevex.commonsdk.util.NameFormatter;
import com.prilevex.commonsdk.util.StringUtils;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String userName;
    /**
     * 用户id
     */
    private String userId;

    /**
     * 访问token（用于网络请求）
     */
    private String accessToken;
    /**
     * 刷新token
     */
    private String refreshToken;

    /**
     * 用户绑定的手机号
     */
    private  String mobile;

    /**
     * The no-argument constructor leaves every field null until a setter runs; the getters still
     * handle that case.
     */
    public UserBean() {

    }

    public UserBean(String userName, String userId, String accessToken, String refreshToken, String mobile) {
        this.userName = userName;
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.mobile = mobile;
    }

    public String getUserName() {
        // A null or empty name is passed to NameFormatter.format after nullToEmpty, so callers
        // such as ChatHelper.login check the formatted result, not the raw field.
        if(StringUtils.isEmpty(userName)){
            return NameFormatter.format(StringUtils.nullToEmpty(userName));
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        // The remaining getters follow the same pattern: only empty values go through nullToEmpty.
        if(StringUtils.isEmpty(userId)){
            return StringUtils.nullToEmpty(userId);
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        if(StringUtils.isEmpty(accessToken)){
            return StringUtils.nullToEmpty(accessToken);
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        if(StringUtils.isEmpty(refreshToken)){
            return StringUtils.nullToEmpty(refreshToken);
        }
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getMobile() {
        if(StringUtils.isEmpty(mobile)){
            return StringUtils.nullToEmpty(mobile);
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
