/*
 * Drives SearchActivity's two requests. loadSearchList shows loading and sends the typed keyword
 * to searchList, while loadKeywords fetches keyword data from search with an empty body. Both
 * serialize a HashMap with Gson and pipe the stream through the shared transformers, scheduler and
 * lifecycle binding. Results come back through onSearchResult and onKeywordsLoaded, and failures
 * call hideLoading.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.SearchBean;
import com.prilevex.trial.model.SearchListBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.SearchActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BasePresenter2<SearchActivity> {
    public void loadSearchList(String keyword) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        // The key is keyWord with a capital W, so "shoes" gives {"keyWord":"shoes"}. A null
        // keyword is dropped, leaving {}.
        map.put("keyWord", keyword);
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().searchList(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        // The generic cast is unchecked, and the SearchListBean type is assumed
                        // from the endpoint.
                        TrialBaseResponse<SearchListBean> response = (TrialBaseResponse<SearchListBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }

                    public void handleResponse(TrialBaseResponse<SearchListBean> val) {
                        // Loading is hidden before the result is shown, matching the showLoading
                        // at the start of the method.
                        getView().hideLoading();
                        getView().onSearchResult(val.getResult().getData());
                    }
                });
    }

    public void loadKeywords() {
        Map<String, Object> map = new HashMap<>();

        // No input is needed, so the body is the empty object {}.
        String string = new Gson().toJson(map);

        ApiAudit.getGankService().search(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse<SearchBean> response = (TrialBaseResponse<SearchBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }

                    public void handleResponse(TrialBaseResponse<SearchBean> val) {
                        // Success calls onKeywordsLoaded without touching the loader.
                        getView().onKeywordsLoaded(val.getResult().getData());
                    }
                });
    }

}
