/*
 * Loads an order's detail and its refund detail for OrderDetailsActivity. Both methods put an id
 * under the key orderId, serialize it with Gson, and post it through the shared transformers and
 * the view's lifecycle binding. The order detail arrives as a TrialBaseResponse and its data goes
 * to showOrderDetail; the refund detail is cast to TrialBaseResponse2 and its whole result goes to
 * showRefundDetail. Neither method shows the loading indicator, and failures call hideLoading.
 */
package com.prilevex.trial.ui.my.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.api.TrialBaseResponse2;
import com.prilevex.trial.model.OrderDetailsBean;
import com.prilevex.trial.model.RefundDetailBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.OrderDetailsActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsPresenter extends BasePresenter2<OrderDetailsActivity> {


    // 获取订单详情
    public void loadOrderDetail(String orderId) {

        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        String json = new Gson().toJson(map);
        ApiAudit.getGankService().getMallOrderDetail(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse<OrderDetailsBean> orderDetailsList) {
                        getView().showOrderDetail(orderDetailsList.getResult().getData());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }

    // 加载退款详情
    public void loadRefundDetail(String orderRefundId) {
        Map<String, String> map = new HashMap<>();
        // The refund id is sent under the key orderId, the same key loadOrderDetail uses; only the
        // endpoint differs between the two requests.
        map.put("orderId", orderRefundId);
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().getOrderRefundDetail(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // This response is cast to TrialBaseResponse2 rather than
                        // TrialBaseResponse, so the transformer chain must deliver that type here
                        // or the cast throws.
                        onSuccess((TrialBaseResponse2) o);
                    }

                    public void onSuccess(TrialBaseResponse2<RefundDetailBean> refundDetailBean) {
                        // getResult itself is passed on, not getResult().getData() as in the order
                        // path, because the two response types are unwrapped differently.
                        getView().showRefundDetail(refundDetailBean.getResult());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }
}
