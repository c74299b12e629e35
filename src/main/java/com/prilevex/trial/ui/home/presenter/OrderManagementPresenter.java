/*
 * Loads order lists for OrderManagementFragment. loadOrders posts the status as type to
 * getMallOrderList and passes the data to appendOrders. loadOrderRefund posts an empty body to
 * getOrderRefund and passes its data to appendOrdersPage. Both decode into OrderManagementBean,
 * each request runs through the shared transformers, scheduler and lifecycle binding, and failure
 * calls dismissLoading.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.OrderManagementBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.fragment.OrderManagementFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OrderManagementPresenter extends BasePresenter2<OrderManagementFragment> {
    public void loadOrders(String status) {

        Map<String, Object> map = new HashMap<>();
        // The parameter is named status but sent under the key type, so "2" gives {"type":"2"}. A
        // null status is dropped and the body becomes {}.
        map.put("type", status);
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().getMallOrderList(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse<OrderManagementBean> response = (TrialBaseResponse<OrderManagementBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().dismissLoading();
                    }

                    public void handleResponse(TrialBaseResponse<OrderManagementBean> val) {
                        // Results for a status go to appendOrders, a different view method from
                        // the one used for refunds.
                        getView().appendOrders(val.getResult().getData());
                    }
                });
    }

    public void loadOrderRefund() {

        Map<String, Object> map = new HashMap<>();
        // No filter is sent, so the refund list request body is {}.
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().getOrderRefund(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse<OrderManagementBean> response = (TrialBaseResponse<OrderManagementBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().dismissLoading();
                    }

                    public void handleResponse(TrialBaseResponse<OrderManagementBean> val) {
                        // Refund data shares OrderManagementBean with the regular list but reaches
                        // the view through appendOrdersPage.
                        getView().appendOrdersPage(val.getResult().getData());
                    }
                });
    }
}
