package com.prilevex.my.model;

import java.io.Serializable;

/**
 * 描述：用户信息
 */
public class UserInfoBean implements Serializable {

    /** 用户 ID */
    public String userId;

    /** accessToken */
    public String accessToken;

    /** 刷新 Token */
    public String refreshToken;

    /** 刷新 Token 时间 */
    public String refreshTokenTime;

    /** 用户名 */
    public String userName;

    /** 访问 Token 时间 */
    public String accessTokenTime;

    /** 是否已登录/已注册 */
    public boolean registerOrLogin;
}
