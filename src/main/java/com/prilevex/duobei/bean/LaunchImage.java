/*
 * Serializable holder for the launch image data returned by LaunchImageApi: an image URL, an
 * advertise URL and an integer check value. Each field has a plain getter and setter.
 */
package com.prilevex.duobei.bean;

import java.io.Serializable;

public class LaunchImage implements Serializable{

    private String advertiseUrl;
    private String imageUrl;
    private int check;

    public String getAdvertiseUrl() {
        return advertiseUrl;
    }

    public void setAdvertiseUrl(String advertiseUrl) {
        this.advertiseUrl = advertiseUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
