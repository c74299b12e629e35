package com.prilevex.money.api;

/**
 * Auth item keys. Each value is spelled the same as its constant's name, so new entries should
 * follow that pattern.
 */
public interface Constants {
    //补充信息
    String SUPPLEMENT = "SUPPLEMENT";
    //运营商
    String MOBILE = "MOBILE";
    //身份认证
    String IDCARD = "IDCARD";
    //芝麻信用
    String ZHIMA = "ZHIMA";
    //银行卡认证
    String BANKCARD = "BANKCARD";
    //淘宝认证
    String TAOBAO = "TAOBAO";
    //金铺认证
    String JINPO = "JINPO";
    //京东认证
    String JINGDONG = "JINGDONG";
    //支付宝认证
    String ALIPAY = "ALIPAY";
    //公积金认证
    String FUND = "FUND";
    //联系人认证
    String CONTACTS = "CONTACTS";
    //商城认证
    String MALL = "MALL";
    //征信
    String CREDIT = "CREDIT";
}
