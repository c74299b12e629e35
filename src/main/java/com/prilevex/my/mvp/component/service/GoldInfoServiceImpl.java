/*
 * Registers a MyInfoService implementation with ARouter under the path /my/service/MyInfoService;
 * init only stores the given Context in a field.
 */
package com.prilevex.my.mvp.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonservice.my.service.MyInfoService;

@Route(path = "/my/service/MyInfoService", name = "我的组件")
public class GoldInfoServiceImpl implements MyInfoService {
    private Context context;

    @Override public void init(Context context) {
        this.context = context;
    }
}
