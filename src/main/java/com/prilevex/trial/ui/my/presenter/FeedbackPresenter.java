/*
 * Submits feedback text from FeedbackActivity. submitFeedback puts the text under the single key
 * detail, serializes it with Gson, and posts it to commitFeedback through the shared transformers
 * and the view's lifecycle binding. The loading indicator is shown before the request and hidden
 * on success or failure.
 */
package com.prilevex.trial.ui.my.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.FeedbackActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter2<FeedbackActivity> {
    public void submitFeedback(String detail) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("detail", detail);
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().commitFeedback(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse stringTrialBaseResponse) {
                        getView().hideLoading();
                        // The whole result object goes to onFeedbackResult, not just its code or
                        // message, so the view decides from it whether the submission worked.
                        getView().onFeedbackResult(stringTrialBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }
}
