/*
 * Groups the main screen's contracts. The view must expose its Activity and an RxPermissions
 * instance, while the model side adds nothing to IModel.
 */
package com.prilevex.duobei.mvp.contract;

import android.app.Activity;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface MainContract {

    interface MainContractView extends LoadingView{

        RxPermissions getRxPermissions();

        Activity getActivity();

    }

    interface MainContractViewBase extends IModel{

    }

}
