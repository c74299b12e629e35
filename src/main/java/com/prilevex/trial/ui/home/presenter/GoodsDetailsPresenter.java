/*
 * Serves the product details screen with three requests: loadGoodsDetails, collectGoods and
 * addToCart. Each one first shows the view's loading state, serializes a HashMap to JSON with
 * Gson, calls the ApiAudit service, and pipes the stream through the shared api transformer,
 * scheduler and the view's lifecycle binding. Every path, success or failure, hides loading again
 * before reporting to GoodsDetailsActivity.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.MallDetailsBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.GoodsDetailsActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailsPresenter extends BasePresenter2<GoodsDetailsActivity> {
    /**
     * 获取商品详情
     */
    public void loadGoodsDetails(String goodsId) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        // A goodsId of "42" gives the body {"goodsId":"42"}.
        String string = new Gson().toJson(map);

        ApiAudit.getGankService().MallDetailsList(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        // The generic cast is unchecked, so a payload of another type only fails
                        // when the view uses it as a MallDetailsBean.
                        TrialBaseResponse<MallDetailsBean> response = (TrialBaseResponse<MallDetailsBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }

                    public void handleResponse(TrialBaseResponse<MallDetailsBean> val) {
                        getView().hideLoading();
                     // A result code of 2502 skips showGoodsDetails, so the view only sees the
                     // loader hidden. Every other code forwards the data and message as they are.
                     if (val.getResult().getCode() != 2502)
                         getView().showGoodsDetails(val.getResult().getData(),val.getResult().getMsg());

                    }
                });
    }

    /**
     * 收藏商品
     * */
    public void collectGoods(String id) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        // The id is sent under goodsSkuId, a different key from the goodsId used by
        // loadGoodsDetails.
        map.put("goodsSkuId", id);
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().collection(string)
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
                    // Only the numeric result code reaches the view. The message and data are
                    // dropped, so showCollectResult must interpret the code itself.
                    getView().showCollectResult(val.getResult().getCode());
                    }
                });
    }

    /**
     * 加入购物车
     */
    public void addToCart(String id) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        // Quantity is fixed at the string "1", so each call adds one unit. For id "9" the body is
        // {"count":"1","goodsSkuId":"9"}.
        map.put("count", "1");
        map.put("goodsSkuId", id);
        String string = new Gson().toJson(map);
        ApiAudit.getGankService().addShopping(string)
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
                        // As with collecting, only the result code is passed on, and the view
                        // turns it into feedback.
                        getView().showAddCartResult(val.getResult().getCode());
                    }
                });
    }
}
