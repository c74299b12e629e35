package com.prilevex.certification.mvp.permission;

import android.support.v4.app.FragmentActivity;

import com.prilevex.certification.mvp.contract.UrgentContactsContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class ContactsPermissionModule {


    // Permissions are requested through the activity that hosts the view
    static RxPermissions provideRxPermissions(UrgentContactsContract.View2 view) {
        // The cast throws ClassCastException if the host activity is not a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getHostActivity());
    }

}
