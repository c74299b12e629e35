/*
 * Base fragment that ties a layout, ButterKnife bindings and a presenter to the fragment
 * lifecycle. onCreateView inflates the layout once and returns that same root on later calls,
 * first removing it from any old parent. onActivityCreated then creates and attaches the
 * presenter, runs initViews and calls initData, in that order, so initData can use both the bound
 * views and the presenter. onDestroyView detaches and drops the presenter and toast view, so the
 * next onActivityCreated builds fresh ones.
 */
package com.prilevex.trial.mvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.widget.dialog.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 二次封装的一致性Fragment{@link RxFragment}
 */

public abstract class GeneralFragment<P extends MvpPresenter> extends RxFragment implements MvpView<P>{

    private P presenter;
    private ToastView toastView;
    private View rootView;

    protected LoadingDialog loadingDialog;
    protected Activity activity;
    protected LayoutInflater inflater;
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
       if (rootView == null&& getLayoutId()>0){
           rootView = inflater.inflate(getLayoutId(), null);
           bindViews(rootView);
       }else {
               ViewGroup parent = (ViewGroup) rootView.getParent();
               // A cached root may still sit in the previous container, and Android throws when a
               // view that already has a parent is added again.
               if (parent != null) {
                   parent.removeView(rootView);
               }
       }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
        initViews();
        initData(savedInstanceState);
    }



    public void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    protected ToastView getToastView() {
        if (toastView == null) {
            toastView = ToastViewImpl.create(activity);
        }
        return toastView;
    }

    /**
     * Creates the presenter lazily and attaches this fragment only when it is not already
     * attached, so repeated calls return the same instance without binding it again.
     */
    protected P initPresenter(){
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null && !presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null when the host context is not an Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * 释放presenter , 防止内存泄漏
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bus subscriptions made in initViews.
        RxBus.getInstance().unregister(this);
        if (initPresenter() != null) {
            initPresenter().detachView();
        }
        getToastView().showError();
        presenter = null;
        toastView = null;

    }

    public void initViews(){};

    public void dismissLoading() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
