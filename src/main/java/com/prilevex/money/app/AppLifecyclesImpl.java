/*
 * Application-level lifecycle hook that GlobalConfiguration registers with the frameo framework.
 * Only onCreate has a body, and that body only checks for the LeakCanary heap-analysis process.
 */
package com.prilevex.money.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // LeakCanary performs its heap analysis in a separate process. Returning here keeps
        // anything later in onCreate from running in that process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
