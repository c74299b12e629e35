package com.prilevex.my.model;

import java.io.Serializable;

/**
 * 描述：是否设置支付密码
 */
public class SetPayPwdBean implements Serializable {

    /** 是否已设置支付密码 - true:已设置 false:未设置*/
    public boolean isSet;
}
