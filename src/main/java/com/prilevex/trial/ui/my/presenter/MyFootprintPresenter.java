/*
 * Lists and deletes browsing footprints for MyTrackActivity. loadFootprints posts "{}" to
 * footprintList and passes the FootprintListBean data to showFootprints, showing and hiding the
 * loading indicator around it. deleteFootprints builds a comma-joined id string, or leaves ids out
 * for the "clean" marker, and posts it to delFootprint. Both requests go through the shared
 * transformers and the view's lifecycle binding.
 */
package com.prilevex.trial.ui.my.presenter;

import android.util.Log;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.FootprintListBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.MyTrackActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyFootprintPresenter extends BasePresenter2<MyTrackActivity> {
    public void loadFootprints() {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().footprintList(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse<FootprintListBean> responseList) {
                        getView().hideLoading();
                        getView().showFootprints(responseList.getResult().getData());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }

    // 删除足迹
    public void deleteFootprints(String... footprintId) {
        Map<String, String> map = new HashMap<>();
        // A call with no arguments does nothing and sends no request.
        if (footprintId.length == 0) {
            return;
        }
        String tx = footprintId[0];
        // Ids are joined in argument order, so ("a1", "b2") gives "a1,b2" and a single id is sent
        // unchanged.
        StringBuffer buffer = new StringBuffer(tx);
        // A first argument of exactly "clean" (case-sensitive) leaves the map empty, so the body
        // is "{}" and any further ids are dropped.
        if (!footprintId[0].equals("clean")) {
            if (footprintId.length > 1) {
                for (int i = 1; i < footprintId.length; i++) {
                    buffer.append("," + footprintId[i]);
                }
            }
            map.put("footprintId", buffer.toString());
        }
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().delFootprint(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    // Success only logs when the code is 1000; the view gets no callback, so no
                    // list refresh is triggered here.
                    public void onSuccess(TrialBaseResponse<String> responseList) {
                        if (responseList.getResult().getCode() == 1000) {
                            Log.e("delFootprint", "成功");
                        }

                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });

    }


}
