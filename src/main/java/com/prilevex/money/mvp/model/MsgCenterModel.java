/*
 * Loads the push message list. getPushMsg sends "{}", built from an empty map with a new Gson, to
 * MoneyApi.getAppPushMsg through repositoryManager and returns the Observable. The injected gson
 * and application fields are set to null in onDestroy, after the base teardown.
 */
package com.prilevex.money.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.money.api.MoneyApi;
import com.prilevex.money.mvp.contract.PushMsgContract;
import com.prilevex.money.mvp.bean.AppPushMsgBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MsgCenterModel extends BaseModel implements PushMsgContract.Model {
    Gson gson;
    Application application;

    public MsgCenterModel(HttpClientManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel<AppPushMsgBean>> getPushMsg() {
        Map<String, Object> map = new HashMap<>();
        String json = new Gson().toJson(map);
        return repositoryManager.obtainService(MoneyApi.class).getAppPushMsg(json);
    }
}
