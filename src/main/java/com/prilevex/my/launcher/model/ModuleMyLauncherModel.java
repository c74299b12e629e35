/*
 * Launcher model that holds Gson and Application references; onDestroy clears both after the base
 * teardown. The protected constructor passes null to BaseModel and limits creation to subclasses
 * and same-package code.
 */
package com.prilevex.my.launcher.model;

import android.app.Application;

import com.prilevex.frameo.mvp.BaseModel;
import com.prilevex.my.launcher.contract.LauncherModel;
import com.google.gson.Gson;

public class ModuleMyLauncherModel extends BaseModel implements LauncherModel {
    Gson gson;
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    protected ModuleMyLauncherModel() {
        super(null);
    }
}
