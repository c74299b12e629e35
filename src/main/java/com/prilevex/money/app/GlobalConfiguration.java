/*
 * Contributes this module's hooks to the frameo framework's configuration lists. It adds one
 * AppLifecycles, AppLifecyclesImpl, and leaves the activity and fragment callbacks and the global
 * options untouched.
 */
package com.prilevex.money.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.prilevex.frameo.di.module.GlobalConfigModule;
import com.prilevex.frameo.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        // The hook is appended rather than replacing the list, so entries that other config
        // modules put in the same list stay in place.
        list.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }
}
