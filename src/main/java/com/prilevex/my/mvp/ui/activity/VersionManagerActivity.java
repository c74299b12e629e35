/*
 * Shows the app's label and "v" followed by its version name, both read from the package manager
 * in initData. setupComponent does nothing, so no component injection happens for this screen.
 * Each helper logs any failure and returns an empty string. A failed version lookup therefore
 * shows just "v", and a failed label lookup shows an empty label.
 */
package com.prilevex.my.mvp.ui.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.R2;
import com.prilevex.my.mvp.presenter.RepaymentPlanPresenter;

@Route(path = "/my/VersionManagerActivity")
public class VersionManagerActivity extends DbActivity<RepaymentPlanPresenter> {


    @BindView(R2.id.my_ac_version_manager_code)
    TextView mVersionCode;
    @BindView(R2.id.my_ac_version_manager_label)
    TextView mLabel;

    @Override
    protected String getPageName() {
        return "bs_ym_bbgly";
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_version_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mLabel.setText(getAppLabel());
        // The "v" prefix is added here, so an empty version name shows as "v".
        mVersionCode.setText("v" + getVersionName());
    }

    public String getAppLabel() {
        try {
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // labelRes is a resource id. Resolving it throws when the id is 0 or missing, and the
            // catch turns that into an empty label.
            final int labelRes = packageInfo.applicationInfo.labelRes;
            return getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getVersionName() {
        try {
            // Any lookup failure is logged, and the method then returns an empty string.
            return getPackageManager().
                    getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
