/*
 * Submits a bank card's holder and card details, and separately sends a bank id with a
 * verification code, for AddBankCardActivity. Both methods build a string map, serialize it with
 * Gson, and pass the call through the shared transformers and the view's lifecycle binding. Each
 * shows the loading indicator and hides it on either outcome, and each success goes to its own
 * view callback with the data and message. The presenter keeps no state between the two calls, so
 * the view decides their order and supplies the bank id itself.
 */
package com.prilevex.trial.ui.my.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.AddBankCardBean;
import com.prilevex.trial.model.CheckCardBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.AddBankCardActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddBankCardPresenter extends BasePresenter2<AddBankCardActivity> {
    public void authBankCard(String bankCode, String bankName, String cardNumber, String idNumber, String mobile, String realName) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("bankCode", bankCode);
        map.put("bankName", bankName);
        map.put("cardNumber", cardNumber);
        map.put("idNumber", idNumber);
        map.put("mobile", mobile);
        map.put("realName", realName);
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().authBankcard(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // onNext narrows the raw Object to TrialBaseResponse and forwards it, so
                        // the transformer chain must deliver that type; onSuccess is a plain
                        // method of the subscriber, not an override.
                        onSuccess((TrialBaseResponse) o);
                    }

                    // The AddBankCardBean type comes only from this parameter declaration, because
                    // the cast in onNext is unchecked, so the payload's real type is whatever the
                    // service returned.
                    public void onSuccess(TrialBaseResponse<AddBankCardBean> addCardResultBean) {
                        getView().hideLoading();
                        getView().onAddCardResult(addCardResultBean.getResult().getData(), addCardResultBean.getResult().getMsg());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }

    // 认证信息
    public void checkBankCard(String bankId, String verifyCode) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("bankId", bankId);
        map.put("verifyCode", verifyCode);
        String json = new Gson().toJson(map);
        // The map holds only bankId and verifyCode; nothing from authBankCard is carried over, so
        // the caller must pass the id it got from onAddCardResult or elsewhere.
        ApiAudit.getGankService().checkBankcard(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse<CheckCardBean> checkCardResultBean) {
                        getView().hideLoading();
                        // Data and message go to the view together, so the view can show the
                        // message alongside the CheckCardBean result.
                        getView().onCheckCardResult(checkCardResultBean.getResult().getData(), checkCardResultBean.getResult().getMsg());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }

}
