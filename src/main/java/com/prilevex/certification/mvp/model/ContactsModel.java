/*
 * Sends urgent contacts: the product code, the contacts string and a list of UrgentContacts
 * objects are put into one map, serialized to JSON with Gson and posted through
 * ApiService.saveContacts via the inherited HttpClientManager. The injected fields are set by
 * ContactsModelInjector and nulled in onDestroy.
 */
package com.prilevex.certification.mvp.model;

import android.app.Application;

import com.prilevex.certification.api.ApiService;
import com.prilevex.certification.model.UrgentContacts;
import com.prilevex.certification.mvp.contract.UrgentContactsContract;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsModel extends BaseModel implements UrgentContactsContract.Model{
    Gson gson;
    Application application;

    public ContactsModel(HttpClientManager httpClientManager) {
        super(httpClientManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BasePgyModel> saveUrgentContacts(String productCode, String contacts, List<UrgentContacts> urgentContacts) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("productCode",productCode);
        hashMap.put("contacts",contacts);
        // Gson serializes the list as a JSON array holding each UrgentContacts object's fields; an
        // empty list becomes [].
        hashMap.put("urgentContacts",urgentContacts);
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        return httpClientManager.obtainService(ApiService.class).saveContacts(json);
    }
}
