/*
 * ARouter-registered implementation of MoneyInfoService. Its init method keeps the given Context
 * in a field.
 */
package com.prilevex.money.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonservice.money.service.MoneyInfoService;

/**
 * Callers look the service up through ARouter by this exact path string, so renaming it breaks
 * those lookups.
 */
@Route(path = "/money/service/MoneynfoService",name = "借钱主页组件")
public class GankInfoServiceImpl implements MoneyInfoService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

}
