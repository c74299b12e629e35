/*
 * Registers the certification service implementation with ARouter under a fixed route path and
 * keeps the Context passed to init.
 */
package com.prilevex.certification.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonservice.certification.service.CertificationInfoService;

/**
 * ARouter finds this class by the exact path string, so any lookup must use it character for
 * character.
 */
@Route(path = "/certification/service/CertificationnfoService", name = "认证组件")
public class CertificationInfoServiceImpl implements CertificationInfoService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

}
