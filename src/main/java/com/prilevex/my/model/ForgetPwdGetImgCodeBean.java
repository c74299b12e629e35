package com.prilevex.my.model;

import java.io.Serializable;

/**
 * 描述：获取忘记密码图形验证码
 */
public class ForgetPwdGetImgCodeBean implements Serializable {

    /** 图形验证码 */
    public String image;
}
