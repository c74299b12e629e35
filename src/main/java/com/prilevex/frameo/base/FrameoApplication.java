package com.prilevex.frameo.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.di.module.GlobalConfigModule;
import com.prilevex.frameo.integration.ActivityLifecycle;
import com.prilevex.frameo.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 框架的 Application: 从 AndroidManifest 的 meta-data 读取 ConfigModule, 构建 AppComponent 并分发生命周期
 */
public class FrameoApplication extends Application {
    private static final String MODULE_VALUE = "ConfigModule";
    private final GlobalConfigModule.Builder configBuilder = new GlobalConfigModule.Builder();
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private AppComponent appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (ConfigModule module : parseModules(base)) {
            module.applyOptions(base, configBuilder);
            module.injectAppLifecycle(base, appLifecycles);
            module.injectActivityLifecycle(base, activityLifecycles);
            module.injectFragmentLifecycle(base, fragmentLifecycles);
        }
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(this, configBuilder.build());
        registerActivityLifecycleCallbacks(new ActivityLifecycle(appComponent, fragmentLifecycles));
        for (ActivityLifecycleCallbacks callbacks : activityLifecycles) registerActivityLifecycleCallbacks(callbacks);
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onTerminate(this);
    }

    @NonNull
    public AppComponent getAppComponent() {
        return appComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData == null) return modules;
            for (String key : metaData.keySet()) {
                if (MODULE_VALUE.equals(metaData.get(key))) modules.add((ConfigModule) Class.forName(key).newInstance());
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to load ConfigModule", e);
        }
        return modules;
    }
}
