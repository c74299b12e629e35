/*
 * Logs the user out from SettingActivity. logout posts an empty JSON object to the exit endpoint
 * through the shared transformers and the view's lifecycle binding, and hands the whole result to
 * onLogoutSuccess.
 */
package com.prilevex.trial.ui.my.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.SettingActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter2<SettingActivity> {
    public void logout() {
        Map<String, String> map = new HashMap<>();
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().exit(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse stringTrialBaseResponse) {
                        // The view gets the full result object and decides from it whether the
                        // logout succeeded.
                        getView().onLogoutSuccess(stringTrialBaseResponse.getResult());
                    }

                    // The failure handler is empty and no loading indicator is used, so a failed
                    // logout produces no view callback at all.
                    @Override
                    protected void onFail(ApiException2 e) {

                    }
                });

    }
}
