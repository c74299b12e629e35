package com.prilevex.my.model;

import java.io.Serializable;

/**
 * 描述：图形验证码
 */
public class ImgCodeBean implements Serializable {

    /** 是否开启图形验证码 0:不开启 1:开启 */
    private int open;

    /** 图形验证码(Base64) */
    private String image;

    public int getOpen() {
        return open;
    }

    public String getImage() {
        return image;
    }
}
