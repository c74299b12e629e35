/*
 * Sends a new shipping address to the server for AddressActivity and reports the server's result
 * code and message back to it. addAddress shows the loading indicator, puts the seven fields and a
 * fixed operation value into a string map, serializes it to JSON with Gson, and posts it to
 * operatorUserAddress. The call goes through the two ApiTransformers compositions and is bound to
 * the view's lifecycle. Success and failure both hide the indicator, but only success reaches
 * onSaveResult.
 */
package com.prilevex.trial.ui.my.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.AddressActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddAddressPresenter extends BasePresenter2<AddressActivity> {

    public void addAddress(String city, String consignee, String consigneeMobile, String detailAddress, String isDefault, String province, String region) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("consignee", consignee);
        map.put("consigneeMobile", consigneeMobile);
        map.put("detailAddress", detailAddress);
        map.put("isDefault", isDefault);
        // The operation is fixed to "add" here, while AddressListPresenter.updateAddress posts to
        // the same operatorUserAddress endpoint with a caller-supplied operation.
        map.put("opera", "add");
        map.put("province", province);
        map.put("region", region);
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().operatorUserAddress(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse checkCardResultBean) {
                        getView().hideLoading();
                        getView().onSaveResult(checkCardResultBean.getResult().getCode(), checkCardResultBean.getResult().getMsg());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }


}
