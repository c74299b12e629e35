/*
 * Loads the shopping cart for ShoppingCartActivity. loadShoppingCart shows loading, posts an empty
 * JSON body to getShopping, and runs the stream through the shared transformers, scheduler and
 * lifecycle binding. It hides loading on both success and failure.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse2;
import com.prilevex.trial.model.GoodsCartBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.ShoppingCartActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ShoppingCartPresenter extends BasePresenter2<ShoppingCartActivity> {
    public void loadShoppingCart() {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();

        // No parameters are sent, so the empty map serializes to {}.
        String string = new Gson().toJson(map);

        ApiAudit.getGankService().getShopping(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        // Unlike the other presenters, this response is cast to
                        // TrialBaseResponse2. The emitted object must be of that type, or the raw
                        // cast throws ClassCastException.
                        TrialBaseResponse2<GoodsCartBean> response = (TrialBaseResponse2<GoodsCartBean>) t;
                        handleResponse(response);
                    }
                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }

                    public void handleResponse(TrialBaseResponse2<GoodsCartBean> val) {
                    getView().hideLoading();
                    // Cart data is handed over only after the loader is hidden.
                    getView().setCartData(val.getResult().getData());
                    }
                });
    }


}
