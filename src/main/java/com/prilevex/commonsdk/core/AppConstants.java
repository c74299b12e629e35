package com.prilevex.commonsdk.core;

import com.prilevex.commonsdk.base.CommonApplication;

public class AppConstants {
    /** 版本说明页, %s = versionName */
    public static String webUrlFormat = CommonApplication.apiHost + "/h5/version.html?versionName=%s";
    /** 注册协议 */
    public static String protocolUrl = CommonApplication.apiHost + "/h5/protocol.html";
    /** 绑卡协议 */
    public static String agreementUrl = CommonApplication.apiHost + "/h5/agreement.html";
    /** 商城用户协议 */
    public static String PROTOCOL_URL = CommonApplication.apiHost + "/h5/trialProtocol.html";
    public static String HELP_FEEDBACK_URL = CommonApplication.apiHost + "/h5/help.html";
    /** 支付宝还款, %s = borrowId, billIds, amount */
    public static String REPAY_URL = CommonApplication.apiHost + "/h5/repay.html?borrowId=%s&billIds=%s&amount=%s";
    /** 线下还款, %s = borrowId, billIds, amount */
    public static String OFFLINE_REPAY_URL = CommonApplication.apiHost + "/h5/offlineRepay.html?borrowId=%s&billIds=%s&amount=%s";
}
