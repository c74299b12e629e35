/*
 * Serializable result of IdCardContract.Model.verifyFace, handed to the view through
 * View2.showFaceResult. It carries a count, message texts (title, content, msg), an expiry value,
 * and URLs for a best image, an environment image and three action images. The class holds data
 * only, so every rule about these values lives with its callers.
 */
package com.prilevex.certification.model;

import java.io.Serializable;

public class FaceResultBean implements Serializable {

    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int count;

    private String title;
    private String content;
    private String msg;
    /**
     * Kept as a String; nothing here parses it or compares it to the current time.
     */
    private String expireTime;
    /**
     * The five image URL fields are independent strings, and any of them can be null if it was
     * never set.
     */
    private String imgBestUrl;
    private String imgEnvUrl;
    private String imgAct1Url;
    private String imgAct2Url;
    private String imgAct3Url;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImgBestUrl() {
        return imgBestUrl;
    }

    public void setImgBestUrl(String imgBestUrl) {
        this.imgBestUrl = imgBestUrl;
    }

    public String getImgEnvUrl() {
        return imgEnvUrl;
    }

    public void setImgEnvUrl(String imgEnvUrl) {
        this.imgEnvUrl = imgEnvUrl;
    }

    public String getImgAct1Url() {
        return imgAct1Url;
    }

    public void setImgAct1Url(String imgAct1Url) {
        this.imgAct1Url = imgAct1Url;
    }

    public String getImgAct2Url() {
        return imgAct2Url;
    }

    public void setImgAct2Url(String imgAct2Url) {
        this.imgAct2Url = imgAct2Url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImgAct3Url() {
        return imgAct3Url;
    }

    public void setImgAct3Url(String imgAct3Url) {
        this.imgAct3Url = imgAct3Url;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
