package com.prilevex.certification.model;

import java.io.Serializable;

/**
 * 绑卡结果: 发送验证码时返回 bankId, 确认绑卡时返回是否需要设置支付密码
 */
public class BindCardResultBean implements Serializable {

    private String bankId;
    private String allowPayPwd;

    public String getBankId() {
        return bankId;
    }

    public String getAllowPayPwd() {
        return allowPayPwd;
    }
}
