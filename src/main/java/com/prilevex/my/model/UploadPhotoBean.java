package com.prilevex.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：图片上传结果
 */
public class UploadPhotoBean implements Serializable {

    /** 图片地址列表 */
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}
