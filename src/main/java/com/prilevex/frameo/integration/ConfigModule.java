package com.prilevex.frameo.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.prilevex.frameo.di.module.GlobalConfigModule;

import java.util.List;

/**
 * 在 AndroidManifest 中以 meta-data (value 为 "ConfigModule") 声明, 为框架提供配置
 */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
