package com.prilevex.frameo.integration;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.prilevex.frameo.base.contract.FragmentContract;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.integration.lifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 为 FragmentContract 调用组件注入、绑定 ButterKnife、调用 initData, 并把生命周期事件发给 FragmentLifecycleProvider
 */
public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    private final AppComponent appComponent;
    private final Map<Fragment, Unbinder> unbinders = new HashMap<>();

    FragmentLifecycle(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        emit(f, FragmentEvent.ATTACH);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof FragmentContract) {
            FragmentContract contract = (FragmentContract) f;
            contract.setupFragmentComponent(appComponent);
            contract.injectComponent(appComponent);
            contract.setupComponent(appComponent);
            if (contract.isUseEventBus()) EventBus.getDefault().register(f);
        }
        emit(f, FragmentEvent.CREATE);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof FragmentContract) unbinders.put(f, ButterKnife.bind(f, v));
        emit(f, FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof FragmentContract) {
            ((FragmentContract) f).initView(savedInstanceState);
            ((FragmentContract) f).initData(savedInstanceState);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.START);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Unbinder unbinder = unbinders.remove(f);
        if (unbinder != null && unbinder != Unbinder.EMPTY) unbinder.unbind();
        emit(f, FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentContract && ((FragmentContract) f).isUseEventBus()) EventBus.getDefault().unregister(f);
        emit(f, FragmentEvent.DESTROY);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.DETACH);
    }

    private static void emit(Fragment f, FragmentEvent event) {
        if (f instanceof FragmentLifecycleProvider) ((FragmentLifecycleProvider) f).getLifecycleSubject().onNext(event);
    }
}
