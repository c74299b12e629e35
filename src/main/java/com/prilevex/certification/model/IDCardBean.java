package com.prilevex.certification.model;

import java.io.Serializable;

/**
 * 身份证识别结果: side 为 "0" 时是人像面
 */
public class IDCardBean implements Serializable {

    private String side;
    private String imgUrl;
    private String name;
    private String citizenId;

    public String getSide() {
        return side;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getCitizenId() {
        return citizenId;
    }
}
