package com.prilevex.trial.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class LeakCanaryInitializer implements AppLifecycles {
    @Override
    public void onCreate(@NonNull Application application) {
        // Heap analysis runs in its own LeakCanary process. App startup work must not run there,
        // so the method returns first.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
