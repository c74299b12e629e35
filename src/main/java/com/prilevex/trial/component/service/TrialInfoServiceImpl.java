/*
 * Exposes, under an ARouter route path, the trial component's info service, whose only work is
 * keeping the context passed to init.
 */
package com.prilevex.trial.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonservice.trial.service.TrialInfoService;

/**
 * 审核组件服务实现类
 */
@Route(name = "审核组件", path = "/trial/service/TrialInfoService")
public class TrialInfoServiceImpl implements TrialInfoService{

    /**
     * Stays null until init is called.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
