package com.prilevex.my.model;

import java.io.Serializable;

/**
 * 描述：是否开启图形验证码
 */
public class ForgetPwdIsOpenImgCodeBean implements Serializable {

    /** 是否开启图形验证码 */
    public String flag;
}
