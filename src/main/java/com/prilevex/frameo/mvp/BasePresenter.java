package com.prilevex.frameo.mvp;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;

/**
 * Presenter 基类, View 为 LifecycleOwner 时自动观察其生命周期
 */
public class BasePresenter<M extends IModel, V extends LoadingView> implements Presenter, LifecycleObserver {
    protected M mModel;
    protected M model;
    protected V mRootView;
    protected V mView;
    protected V view;

    public BasePresenter() {
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = this.model = model;
        this.mRootView = this.mView = this.view = rootView;
        if (rootView instanceof LifecycleOwner) ((LifecycleOwner) rootView).getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy() {
        if (mModel != null) mModel.onDestroy();
        this.mModel = this.model = null;
        this.mRootView = this.mView = this.view = null;
    }
}
