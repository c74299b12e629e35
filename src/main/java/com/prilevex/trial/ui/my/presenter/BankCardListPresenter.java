/*
 * Fetches the bank list for BankCardListActivity. loadBankList shows the loading indicator, posts
 * an empty JSON object to getBankList through the shared transformers and the view's lifecycle
 * binding, and hands the CardListBean data to onCardListLoaded. Either outcome hides the
 * indicator; a failure produces no other callback, so the view gets no list in that case.
 */
package com.prilevex.trial.ui.my.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.CardListBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.BankCardListActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BankCardListPresenter extends BasePresenter2<BankCardListActivity> {
    public void loadBankList() {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        // An empty map serializes to "{}", so the call has no parameters.
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().getBankList(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse<CardListBean> cardList) {
                        getView().hideLoading();
                        getView().onCardListLoaded(cardList.getResult().getData());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }

}
