/*
 * Handles the emergency contacts screen. When the observed lifecycle reaches ON_CREATE it asks for
 * contacts and external storage permissions through PermissionUtil, using the view's RxPermissions
 * and the injected errorHandler. saveUrgentContacts sends the contacts through the model with the
 * shared loading and error handling. On success it closes the view's dialog.
 */
package com.prilevex.certification.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.prilevex.certification.model.UrgentContacts;
import com.prilevex.certification.mvp.contract.UrgentContactsContract;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.frameo.utils.PermissionUtil;

import java.util.List;

import javax.inject.Inject;

public class ContactsPresenter extends BasePresenter<UrgentContactsContract.Model, UrgentContactsContract.View2> {
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    IntegrationConfig appManager;
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ContactsPresenter(UrgentContactsContract.Model model, UrgentContactsContract.View2 rootView) {
        super(model, rootView);

    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Because this runs at ON_CREATE, mRootView.getRxPermissions() must already return a
        // usable instance when the view is created.
        requestContactsPermission();
    }

    /**
     * 请求通讯录权限
     */
    private void requestContactsPermission() {
        // Both permissions are requested in one call. Only the plain failure callback reaches the
        // view, with a message; success and a never-ask-again denial produce no feedback here.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("不同意权限将无法使用该功能");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, mRootView.getRxPermissions(), errorHandler, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown order as the other presenters: super.onDestroy() first, then the injected
        // references are set to null.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 保存紧急联系人
     */
    public void saveUrgentContacts(String productCode, String contacts, List<UrgentContacts> urgentContacts) {
        // productCode, contacts and the urgentContacts list go to the model unchanged. The
        // response value is not read, and success only calls dismissDialog.
        mModel.saveUrgentContacts(productCode, contacts, urgentContacts)
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1()).subscribe(new MErrorHandleSubscriber<Object>(errorHandler) {

            @Override
            public void onNext(Object value) {
                mRootView.dismissDialog();
            }
        });

    }
}
