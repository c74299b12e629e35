/*
 * Launcher screen of the "my" module. It inflates my_activity_launcher through DbActivity, typed
 * with ModuleMyLauncherPresenter. Component setup, data initialisation and the loading and message
 * callbacks of LauncherView are all left empty, so the screen shows only its layout.
 */
package com.prilevex.my.launcher.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.launcher.contract.LauncherView;
import com.prilevex.my.launcher.presenter.ModuleMyLauncherPresenter;

public class ModuleMyLauncherActivity extends DbActivity<ModuleMyLauncherPresenter> implements LauncherView {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_launcher;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void showMessage2(@NonNull String message) {

    }
}
