/*
 * Plugs this module into the framework's configuration hooks. Its only contribution is adding a
 * LeakCanaryLifecycle to the application lifecycles; the other three hooks leave the builder and
 * the lists they receive unchanged.
 */
package com.prilevex.my.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.prilevex.frameo.di.module.GlobalConfigModule;
import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.prilevex.frameo.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Appends to the shared list rather than replacing it, so lifecycles added by other
        // modules stay registered.
        lifecycles.add(new LeakCanaryLifecycle());//leakcanary
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
