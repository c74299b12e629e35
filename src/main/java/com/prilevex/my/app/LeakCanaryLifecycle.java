package com.prilevex.my.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class LeakCanaryLifecycle implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        //This process is dedicated to LeakCanary for heap analysis.
        //You should not init your app in this process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // Any setup added after this check runs only outside LeakCanary's heap-analysis
            // process.
            return;
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
