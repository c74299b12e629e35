/*
 * Plugs app-wide settings into the framework's ConfigModule hooks: the network base URL with a
 * token interceptor, an app lifecycle that stores a LeakCanary RefWatcher, and a fragment callback
 * that passes each destroyed fragment to that watcher. The fragment callback reads the watcher
 * that LeakCanaryLifecycle.onCreate puts into the app component's extras, so that registration
 * must run before any fragment is destroyed.
 */
package com.prilevex.duobei.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.http.TokenInterceptor;
import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.prilevex.frameo.di.module.GlobalConfigModule;
import com.prilevex.frameo.integration.ConfigModule;
import com.prilevex.frameo.utils.PgyUtils;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Requests built from this configuration resolve against CommonApplication.apiHost, and
        // each one passes through TokenInterceptor.
        builder.baseurl(CommonApplication.apiHost).addInterceptor(new TokenInterceptor());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //LeakCanary
        lifecycles.add(new LeakCanaryLifecycle());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //leakCanary
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                ((RefWatcher) PgyUtils.obtainAppComponentFromContext(f.getActivity()).extras()
                        .get(RefWatcher.class.getName())).watch(f);
            }
        });
    }
}
