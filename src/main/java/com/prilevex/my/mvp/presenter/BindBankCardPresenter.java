/*
 * Deprecated presenter for the bind-card contract that defines no requests of its own. It only
 * holds the shared error handler, application, image loader and app manager references, and
 * releases them in onDestroy after the base presenter is torn down.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.BindBankCardContract;

@Deprecated
public class BindBankCardPresenter extends BasePresenter<BindBankCardContract.Model, BindBankCardContract.BindBankCardView> {
    public BindBankCardPresenter(BindBankCardContract.Model model, BindBankCardContract.BindBankCardView rootView) {
        super(model, rootView);
    }

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    IntegrationConfig mAppManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
