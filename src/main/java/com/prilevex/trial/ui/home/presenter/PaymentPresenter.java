/*
 * Submits payment for one order. payOrder shows loading and posts the card id, order id and
 * payment password as JSON to payOrder. After the shared transformers, scheduler and lifecycle
 * binding, it hides loading on success or failure.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.PaymentActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PaymentPresenter extends BasePresenter2<PaymentActivity> {

    public void payOrder(String cardId,String orderId,String payPwd) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("orderId", orderId);
        map.put("payPwd", payPwd);
        // Values go out as strings under cardId, orderId and payPwd, and Gson drops any null
        // argument from the body.
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().payOrder(string)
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
                        // The whole result object, not just its data, is handed to onPayResult, so
                        // the view can read the code and message itself.
                        getView().onPayResult(val.getResult());
                    }
                });
    }
}
