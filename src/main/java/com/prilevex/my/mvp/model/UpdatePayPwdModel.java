/*
 * Builds the JSON bodies for setting and changing the pay password. checkOldPayPwd and
 * updatePayPwd both post to ApiService.updatePayPwd, first with only payPwd and then with payPwd
 * plus newPayPwd, while addPayPwd posts payPwd to addPayPwd; every body is made by a new Gson, not
 * the injected field.
 */
package com.prilevex.my.mvp.model;

import android.app.Application;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.api.ApiService;
import com.prilevex.my.mvp.contract.ResetPwdContract;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

//修改支付密码
public class UpdatePayPwdModel extends BaseModel implements ResetPwdContract.ResetPwdModel {

    Gson gson;
    Application application;


    public UpdatePayPwdModel(HttpClientManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson=null;
        this.application=null;
    }
    //发送旧支付密码
    @Override
    public Observable<BasePgyModel> checkOldPayPwd(String oldPwd) {
        // Goes to the same updatePayPwd endpoint as updatePayPwd. The old-password step is told
        // apart only by the missing "newPayPwd" key.
        Map map=new HashMap();
        map.put("payPwd",oldPwd);
        String json=new Gson().toJson(map);
        return repositoryManager.obtainService(ApiService.class).updatePayPwd(json);
    }
    //发送修改支付密码
    @Override
    public Observable<BasePgyModel> updatePayPwd(String oldPwd,String newPwd) {
        // With Gson's default settings a null map value is left out, so a null newPwd yields the
        // same body as checkOldPayPwd.
        Map map=new HashMap();
        map.put("payPwd",oldPwd);
        map.put("newPayPwd",newPwd);
        String json=new Gson().toJson(map);
        return repositoryManager.obtainService(ApiService.class).updatePayPwd(json);
    }

    /**
     * Uses a separate endpoint from the change flow; the body carries the single payPwd key, the
     * same shape checkOldPayPwd sends.
     */
    @Override
    public Observable<BasePgyModel> addPayPwd(String payPwd) {
        Map map=new HashMap();
        map.put("payPwd",payPwd);
        String json=new Gson().toJson(map);
        return repositoryManager.obtainService(ApiService.class).addPayPwd(json);
    }
}
