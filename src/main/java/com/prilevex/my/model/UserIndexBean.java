package com.prilevex.my.model;

import java.io.Serializable;

/**
 * 描述：我的首页用户信息
 */
public class UserIndexBean implements Serializable {

    /** 真实姓名 */
    private String realName;

    /** 用户名 */
    private String userName;

    /** 性别 man/woman */
    private String sex;

    /** 是否有借款 */
    private boolean hasBorrow;

    /** 待还金额 */
    private String pendingRepayment;

    /** 剩余待还金额 */
    private String remainderRepayment;

    public String getRealName() {
        return realName;
    }

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public boolean isHasBorrow() {
        return hasBorrow;
    }

    public String getPendingRepayment() {
        return pendingRepayment;
    }

    public String getRemainderRepayment() {
        return remainderRepayment;
    }
}
