package com.prilevex.commonsdk.model;

import java.io.Serializable;

public class User implements Serializable {
    private String userId;
    private String mobile;
    private String token;

    public User(String userId, String mobile, String token) {
        this.userId = userId;
        this.mobile = mobile;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }
}
