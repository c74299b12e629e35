/*
 * Loads the goods list for one classification. loadClassification sends the id under the key "rid"
 * as a JSON string to classificationList. Once the shared transformers, scheduler and lifecycle
 * binding have run, it passes the result's data to ClassificationActivity.showGoods.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.GoodsBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.ClassificationActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ClassificationPresenter extends BasePresenter2<ClassificationActivity> {
    /**
     * The request starts without showLoading. onFail calls hideLoading, and success touches only
     * showGoods.
     */
    public void loadClassification(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("rid", id);
        // An id of "7" gives the body {"rid":"7"}. A null id is dropped by Gson, leaving {}.
        String string = new Gson().toJson(map);

        ApiAudit.getGankService().classificationList(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse<GoodsBean> response = (TrialBaseResponse<GoodsBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }

                    public void handleResponse(TrialBaseResponse<GoodsBean> val) {
                        getView().showGoods(val.getResult().getData());
                    }
                });

    }
}
