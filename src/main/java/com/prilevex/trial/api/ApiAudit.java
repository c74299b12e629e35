package com.prilevex.trial.api;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.trial.api.service.TrialService;
import com.prilevex.trial.mvp.net.ApiTransformers;

/**
 * 审核业务接口入口
 */
public class ApiAudit {
    private static TrialService gankService;

    public static synchronized TrialService getGankService() {
        if (gankService == null) {
            gankService = ApiTransformers.retrofit(CommonApplication.apiHost).create(TrialService.class);
        }
        return gankService;
    }
}
