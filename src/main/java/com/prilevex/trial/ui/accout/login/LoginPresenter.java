/*
 * Drives the phone login screen: sendSmsCode requests a verification code and login submits the
 * phone and code. Each call shows the view's loading state first and hides it again on success or
 * failure. Both build a small map, serialize it with Gson into a JSON string, hand it to the
 * ApiAudit service, and run the stream through the shared api transformer, scheduler and the
 * view's lifecycle binding. An anonymous ApiSubscriber then routes the response back to
 * LogActivity.
 */
package com.prilevex.trial.ui.accout.login;

import com.prilevex.commonsdk.model.User;
import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.accout.LogActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter2<LogActivity> {


    /**
     * 获取验证码
     */
    public void sendSmsCode(String phone) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // Gson omits null map values by default, so a null phone yields the body {} rather than
        // {"mobile":null}, while "123" yields {"mobile":"123"}.
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().sendSecurityCode(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse response = (TrialBaseResponse) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                    public void handleResponse(TrialBaseResponse val) {
                        getView().hideLoading();
                        // Any response that reaches onNext has its message passed to onCodeError,
                        // whatever its result code, and the view decides what to show.
                        getView().onCodeError(val.getResult().getMsg());

                    }
                });
    }

    public void login(String phone, String code) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsCode", code);
        // Both fields go in one body: phone "123" and code "4567" give
        // {"mobile":"123","smsCode":"4567"}, though HashMap key order may vary.
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().sendLog(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        // The generic cast is unchecked: only the raw TrialBaseResponse type is
                        // verified here, so a payload of another type fails later, when the view
                        // uses the data as a User.
                        TrialBaseResponse<User> response = (TrialBaseResponse<User>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }

                    public void handleResponse(TrialBaseResponse<User> val) {
                        getView().hideLoading();
                         getView().onLoginSuccess(val.getResult().getData(),val.getResult().getMsg());
                    }
                });
    }



}
