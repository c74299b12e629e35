/*
 * Sets the payment password from PasswordModifyActivity. setPayPassword sends the new password
 * under the key password to setPayPwd through the shared transformers and the view's lifecycle
 * binding. It hides the loading indicator on success or failure and reports only the result code
 * to onPasswordSet.
 */
package com.prilevex.trial.ui.my.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.PasswordModifyActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PasswordModifyPresenter extends BasePresenter2<PasswordModifyActivity> {
    public void setPayPassword(String newPwd_once) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        // Only one value is sent and nothing here compares two entries, so any check that the
        // confirmation matches must happen before this call.
        map.put("password", newPwd_once);
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().setPayPwd(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse stringTrialBaseResponse) {
                        getView().hideLoading();
                        getView().onPasswordSet(stringTrialBaseResponse.getResult().getCode());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }
}
