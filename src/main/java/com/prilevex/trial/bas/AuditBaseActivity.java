package com.prilevex.trial.bas;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.mvp.MvpPresenter;
import com.prilevex.trial.mvp.mvp.MvpView;
import com.prilevex.trial.mvp.mvp.ToastView;
import com.prilevex.trial.mvp.mvp.ToastViewImpl;
import com.prilevex.trial.widget.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 审核模块 Activity 基类: 布局、ButterKnife、presenter 绑定、总线订阅与提示
 */
public abstract class AuditBaseActivity<P> extends RxAppCompatActivity implements MvpView<P> {
    protected Context context;
    protected Activity activity;
    private P presenter;
    private ToastView toastView;
    private LoadingDialog loadingDialog;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter instanceof MvpPresenter) {
            ((MvpPresenter) presenter).attachView(this);
        }
        registerRxBus();
        initData(savedInstanceState);
    }

    public P getPresenter() {
        return presenter;
    }

    /** 在这里订阅 RxBus 事件, 页面销毁时自动取消 */
    public void registerRxBus() {
    }

    protected ToastView getToastView() {
        if (toastView == null) {
            toastView = ToastViewImpl.create(this);
        }
        return toastView;
    }

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        RxBus.getInstance().unregister(this);
        super.onDestroy();
        if (presenter instanceof MvpPresenter) {
            ((MvpPresenter) presenter).detachView();
        }
    }
}
