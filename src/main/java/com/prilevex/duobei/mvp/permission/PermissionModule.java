/*
 * Builds an RxPermissions for the main view's activity by casting it to FragmentActivity, which
 * throws ClassCastException for any other activity type.
 */
package com.prilevex.duobei.mvp.permission;

import android.support.v4.app.FragmentActivity;

import com.prilevex.duobei.mvp.contract.MainContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class PermissionModule {

    static RxPermissions provideRxPermissions(MainContract.MainContractView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
