/*
 * Holds the isAuth string inside getRealNameStatus results; null until assigned.
 */
package com.prilevex.my.model;

import java.io.Serializable;

public class verifyIsRealNameRegisterBean implements Serializable {
    /**
     * 是否实名认证
     */
    public String isAuth;
}
