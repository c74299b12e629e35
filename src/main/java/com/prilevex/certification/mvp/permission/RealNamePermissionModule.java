package com.prilevex.certification.mvp.permission;

import android.support.v4.app.FragmentActivity;

import com.prilevex.certification.mvp.contract.IdCardContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class RealNamePermissionModule {

    // Permissions are requested through the activity that hosts the view
    static RxPermissions provideRxPermissions(IdCardContract.View2 view) {
        // Throws ClassCastException when the host activity is not a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getHostActivity());
    }

}
