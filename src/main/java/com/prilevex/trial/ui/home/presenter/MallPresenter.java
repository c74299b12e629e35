/*
 * Loads the mall home data for MallFragment. loadMall sends an empty JSON object to mallList and
 * passes the stream through the shared transformers, scheduler and lifecycle binding. It then
 * gives the MallBean data to showMallData.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.MallBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.fragment.MallFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MallPresenter extends BasePresenter2<MallFragment> {
    public void loadMall() {

        Map<String, Object> map = new HashMap<>();
        // An empty HashMap serializes to {}, so the request carries no filters.
        String string = new Gson().toJson(map);

        ApiAudit.getGankService().mallList(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        // The cast is unchecked, and only the raw response type is verified at
                        // this point.
                        TrialBaseResponse<MallBean> response = (TrialBaseResponse<MallBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        // Failure only calls dismissLoading, and this presenter shows no loader
                        // before the request.
                        getView().dismissLoading();
                    }

                    public void handleResponse(TrialBaseResponse<MallBean> val) {
                        getView().showMallData(val.getResult().getData());
                    }
                });
    }
}
