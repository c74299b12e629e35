/*
 * Loads the tab list for RecommendedFragment. loadTabs posts an empty JSON object to tabList and
 * runs the stream through the shared transformers, scheduler and lifecycle binding. It then passes
 * the TabBean data to showTabs.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.TabBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.fragment.RecommendedFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RecommendedPresenter extends BasePresenter2<RecommendedFragment> {
    public void loadTabs() {

        Map<String, Object> map = new HashMap<>();

        // The map is empty, so the body is always {}.
        String string = new Gson().toJson(map);

        ApiAudit.getGankService().tabList(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        // The cast is unchecked, so the TabBean element type is not verified here.
                        TrialBaseResponse<TabBean> response = (TrialBaseResponse<TabBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        // Failure calls dismissLoading only, and showTabs is not called.
                        getView().dismissLoading();
                    }

                    public void handleResponse(TrialBaseResponse<TabBean> val) {
                        // The data is passed on without checking the result code.
                        getView().showTabs(val.getResult().getData());
                    }
                });
    }
}
