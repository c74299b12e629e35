package com.prilevex.money.mvp.bean;

import java.io.Serializable;

/**
 * app认证必填信息
 */
public class BaseInfoBean implements Serializable {
}
