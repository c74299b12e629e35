/*
 * Backs the order confirmation screen in two steps: loadConfirmOrderInfo fetches summary data for
 * a goods string, and generateOrder submits address, cart and goods info to create the order. Each
 * builds a Gson JSON body from a HashMap, calls the ApiAudit service, and passes the stream
 * through the shared transformers, scheduler and the view's lifecycle binding. Results reach
 * ConfirmOrderActivity through showOrderInfo and onOrderSubmitted.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.ConfirmOrderBean;
import com.prilevex.trial.model.OrderIdBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.ConfirmOrderActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter2<ConfirmOrderActivity> {

    public void loadConfirmOrderInfo(String goodsString) {

        Map<String, Object> map = new HashMap<>();
        // goodsString is stored as a string value, so if it already holds JSON it is escaped and
        // nested as text, not as an object.
        map.put("goodsInfo", goodsString);
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().getConfirmOrderInfo(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse<ConfirmOrderBean> response = (TrialBaseResponse<ConfirmOrderBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        // Only the failure path hides loading here. Success calls showOrderInfo
                        // alone, and this method never calls showLoading itself.
                        getView().hideLoading();
                    }

                    public void handleResponse(TrialBaseResponse<ConfirmOrderBean> val) {
                        getView().showOrderInfo(val.getResult().getData());

                    }
                });
    }



    public void generateOrder(String addressId,String cartId,String goodsInfo) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("cartId", cartId);
        map.put("goodsInfo", goodsInfo);
        // All three values go in one body, e.g.
        // {"addressId":"a1","cartId":"c1","goodsInfo":"..."}, and Gson leaves out any null
        // argument.
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().generateOrder(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse<OrderIdBean> response = (TrialBaseResponse<OrderIdBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                    public void handleResponse(TrialBaseResponse<OrderIdBean> val) {
                        getView().hideLoading();
                        // After the loader is hidden, the view gets the OrderIdBean data together
                        // with the server message.
                        getView().onOrderSubmitted(val.getResult().getData(), val.getResult().getMsg());
                    }
                });
    }
}
