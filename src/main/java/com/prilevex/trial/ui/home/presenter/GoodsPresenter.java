/*
 * Fetches product lists for GoodsFragment from the goodsList endpoint: loadGoods asks for one
 * category by rid, and loadGoodsPage adds sorting and paging fields to the same request. Both
 * serialize a HashMap with Gson, pass the stream through the shared transformers, scheduler and
 * lifecycle binding, and hand the data to showGoodsData. On failure they call dismissLoading.
 * Neither shows a loader before the request.
 */
package com.prilevex.trial.ui.home.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.GoodsBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.home.ui.fragment.GoodsFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GoodsPresenter  extends BasePresenter2<GoodsFragment> {
    public void loadGoods(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("rid", id);

        // Only rid is sent. The sort, amount and start keys used by loadGoodsPage are absent here.
        String string = new Gson().toJson(map);

        ApiAudit.getGankService().goodsList(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse<GoodsBean> response = (TrialBaseResponse<GoodsBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().dismissLoading();
                    }

                    public void handleResponse(TrialBaseResponse<GoodsBean> val) {
                        getView().showGoodsData(val.getResult().getData());
                    }
                });
    }

    public void loadGoodsPage(String id,String sortField,String sort,String curPage) {

        Map<String, Object> map = new HashMap<>();
        map.put("rid", id);
        map.put("sort", sortField);
        // Parameter names and keys differ: sortField goes out as sort, sort as amount, and curPage
        // as start. For example, ("3","price","asc","2") gives
        // {"rid":"3","sort":"price","amount":"asc","start":"2"}.
        map.put("amount", sort);
        map.put("start", curPage);
        String string = new Gson().toJson(map);

        ApiAudit.getGankService().goodsList(string)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        TrialBaseResponse<GoodsBean> response = (TrialBaseResponse<GoodsBean>) t;
                        handleResponse(response);
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().dismissLoading();
                    }

                    public void handleResponse(TrialBaseResponse<GoodsBean> val) {
                        // Each page's data goes to the same showGoodsData as loadGoods, so the
                        // fragment decides whether to replace or add to what it shows.
                        getView().showGoodsData(val.getResult().getData());
                    }
                });
    }
}
