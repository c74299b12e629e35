/*
 * Model for the guide screen. It holds a Gson and an Application and drops both references when it
 * is destroyed.
 */
package com.prilevex.duobei.mvp.model;

import android.app.Application;

import com.prilevex.duobei.mvp.contract.BaseMainView;
import com.prilevex.frameo.mvp.BaseModel;
import com.google.gson.Gson;

public class GuideModel extends BaseModel implements BaseMainView {
    Gson gson;
    Application application;

    protected GuideModel() {
        // Gives the base class a null manager.
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
