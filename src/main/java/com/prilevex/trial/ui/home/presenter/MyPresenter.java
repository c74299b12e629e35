/*
 * Fetches the order count summary for MyFragment. loadMallOrderNum posts an empty JSON object to
 * getMallOrderNum and runs it through the shared transformers, scheduler and lifecycle binding. It
 * then shows the MyBean data via showMyStats.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.MyBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.fragment.MyFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyPresenter extends BasePresenter2<MyFragment> {
    public void loadMallOrderNum() {
        Map<String, Object> map = new HashMap<>();
        // No parameters are sent, so the empty map becomes {}.
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().getMallOrderNum(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse<MyBean> response = (TrialBaseResponse<MyBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        // Failure calls dismissLoading and does not call showMyStats.
                        getView().dismissLoading();
                    }

                    public void handleResponse(TrialBaseResponse<MyBean> val) {
                        // Data is forwarded as is, with no check of the result code.
                        getView().showMyStats(val.getResult().getData());
                    }
                });
    }
}
