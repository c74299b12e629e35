package com.prilevex.frameo.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.prilevex.frameo.base.contract.ActivityContract;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.integration.lifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 为 ActivityContract 调用组件注入、注册 EventBus, 并把生命周期事件发给 ActivityLifecycleProvider
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final AppComponent appComponent;
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles;
    private final FragmentLifecycle fragmentLifecycle;

    public ActivityLifecycle(AppComponent appComponent, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        this.appComponent = appComponent;
        this.fragmentLifecycles = fragmentLifecycles;
        this.fragmentLifecycle = new FragmentLifecycle(appComponent);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        appComponent.integrationConfig().activityList.add(activity);
        if (activity instanceof ActivityContract) {
            ActivityContract contract = (ActivityContract) activity;
            contract.setupActivityComponent(appComponent);
            contract.setupComponent(appComponent);
            contract.injectComponent(appComponent);
            contract.inject(appComponent);
            contract.injectDependencies(appComponent);
            if (contract.isUseEventBus()) EventBus.getDefault().register(activity);
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            fm.registerFragmentLifecycleCallbacks(fragmentLifecycle, true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) fm.registerFragmentLifecycleCallbacks(callbacks, true);
        }
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        appComponent.integrationConfig().activityList.remove(activity);
        if (activity instanceof ActivityContract && ((ActivityContract) activity).isUseEventBus()) EventBus.getDefault().unregister(activity);
        emit(activity, ActivityEvent.DESTROY);
    }

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleProvider) ((ActivityLifecycleProvider) activity).getLifecycleSubject().onNext(event);
    }
}
