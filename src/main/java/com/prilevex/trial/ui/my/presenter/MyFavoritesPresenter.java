/*
 * Lists and deletes the user's favorites for MyFavoriteActivity. loadFavorites posts an empty JSON
 * object and passes the list of FavoritesListBean to showFavorites, with the loading indicator
 * shown and hidden around it. deleteFavorites joins one or more ids into a comma-separated string,
 * or sends no id when the first argument is "clean", and posts it to getDelMyDavorites. Its
 * success path only logs, so the view gets no callback and the list is not refreshed here.
 */
package com.prilevex.trial.ui.my.presenter;

import android.util.Log;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.FavoritesListBean;
import com.prilevex.trial.mvp.log.LogUtils;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.MyFavoriteActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFavoritesPresenter extends BasePresenter2<MyFavoriteActivity> {
    public void loadFavorites() {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().getMyFavoritesList(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse<List<FavoritesListBean>> responseList) {
                        getView().hideLoading();
                        getView().showFavorites(responseList.getResult().getData());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }

    public void deleteFavorites(String... favoritesId) {
        Map<String, String> map = new HashMap<>();
        // With no ids the method returns before any request is made.
        if (favoritesId.length == 0) {
            return;
        }
        // The first id seeds the buffer and the loop appends the rest with a leading comma, so
        // ("12", "15", "20") gives "12,15,20" and a single "12" stays "12".
        String tx = favoritesId[0];
        StringBuffer buffer = new StringBuffer(tx);
        // When the first argument is exactly "clean", no favoritesId key is added and any later
        // arguments are ignored, so the body is "{}".
        if (!favoritesId[0].equals("clean")) {
            if (favoritesId.length > 1) {
                for (int i = 1; i < favoritesId.length; i++) {
                    buffer.append("," + favoritesId[i]);
                }
            }
            map.put("favoritesId", buffer.toString());

        }
        String json = new Gson().toJson(map);
        LogUtils.debug("TAG", "UID......." + json);
        ApiAudit.getGankService().getDelMyDavorites(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse<String> responseList) {
                        // Only code 1000 is logged; any other code is ignored, and neither case
                        // calls the view or touches the loading indicator.
                        if (responseList.getResult().getCode() == 1000) {
                            Log.e("favoritesId", "成功");

                        }
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });

    }
}
