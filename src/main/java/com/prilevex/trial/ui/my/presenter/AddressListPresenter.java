/*
 * Loads the user's saved addresses for AddressListActivity and sends edits to them. loadAddresses
 * posts an empty JSON object to getUserAddress and passes the AddressListBean data to
 * onAddressListLoaded. updateAddress posts the full address, its id and an operation to
 * operatorUserAddress, the endpoint AddAddressPresenter uses with a fixed "add", and reports code
 * and message through onOperationResult. Both requests go through the shared transformers and are
 * bound to the view's lifecycle.
 */
package com.prilevex.trial.ui.my.presenter;

import com.prilevex.trial.api.ApiAudit;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.model.AddressListBean;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiSubscriber;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.mvp.BasePresenter2;
import com.prilevex.trial.ui.my.AddressListActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddressListPresenter extends BasePresenter2<AddressListActivity> {

    public void loadAddresses() {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        // An empty HashMap serializes to "{}", so the list request carries no parameters.
        String json = new Gson().toJson(map);
        ApiAudit.getGankService().getUserAddress(json)
                .compose(ApiTransformers.getApiTransformer())
                .compose(ApiTransformers.getScheduler())
                .compose(getView().<Object>bindToLifecycle())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TrialBaseResponse) o);
                    }

                    public void onSuccess(TrialBaseResponse<AddressListBean> addressList) {
                        getView().hideLoading();
                        getView().onAddressListLoaded(addressList.getResult().getData());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });
    }

    public void updateAddress(String city, String consignee, String consigneeMobile, String detailAddress, String defaultA, String id, String opera, String province, String region) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("consignee", consignee);
        map.put("consigneeMobile", consigneeMobile);
        map.put("detailAddress", detailAddress);
        // The caller's defaultA value is stored under isDefault, the key addAddress uses, so both
        // callers must pass it in the same format.
        map.put("isDefault", defaultA);
        map.put("id", id);
        // opera is passed straight through, so one method covers whatever operations the endpoint
        // accepts.
        map.put("opera", opera);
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

                    // This success path neither shows nor hides the loading indicator; the view
                    // only receives onOperationResult.
                    public void onSuccess(TrialBaseResponse checkCardResultBean) {
                        getView().onOperationResult(checkCardResultBean.getResult().getCode(),checkCardResultBean.getResult().getMsg());
                    }

                    @Override
                    protected void onFail(ApiException2 e) {
                        getView().hideLoading();
                    }
                });

    }
}
