/*
 * Manages the bank cards shown by MyBankCard: listing them, deleting one with the payment
 * password, and setting one as the default. Each method shows the loading indicator, builds a
 * small string map, serializes it to JSON with Gson, and posts it through the shared transformers
 * with the view's lifecycle binding. Success hides the indicator and calls the callback for that
 * operation; failure only hides it. The presenter keeps no card state, and the list is not
 * reloaded here after a delete or a default change.
 */
package com.prilevex.trial.ui.my.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.MyBankCardListBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.MyBankCard;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyBankCardPresenter extends BasePresenter2<MyBankCard> {
    public void loadBankCardList() {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        // An empty map yields "{}", so the list request has no parameters.
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().getMyBankCardList(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse<MyBankCardListBean> responseList) {
                        getView().hideLoading();
                        // The MyBankCardListBean payload is passed unchanged to showBankCards.
                        getView().showBankCards(responseList.getResult().getData());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }

    public void deleteBankCard(String bankId, String payPwd) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("bankId", bankId);
        // Neither bankId nor payPwd is checked here, so empty strings are posted as they are.
        map.put("payPwd", payPwd);
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().deleteBankCard(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse responseList) {
                        getView().hideLoading();
                        // Only the code and message are forwarded; the view decides from the code
                        // whether the delete succeeded.
                        getView().onDeleteResult(responseList.getResult().getCode(), responseList.getResult().getMsg());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }

    // 设置默认各银行实现方法
    public void setDefaultBankCard(String bankId) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        // The request carries only bankId; no field here selects the operation, which is fixed by
        // calling operatorBankCard.
        map.put("bankId", bankId);
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().operatorBankCard(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse responseList) {
                        getView().hideLoading();
                        // As in deleteBankCard, the code and message go to onSetDefaultResult for
                        // the view to interpret.
                        getView().onSetDefaultResult(responseList.getResult().getCode(), responseList.getResult().getMsg());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }
}
