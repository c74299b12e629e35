/*
 * Puts a LeakCanary RefWatcher into the app component's extras when the application is created. It
 * is keyed by the RefWatcher class name so that fragment callbacks can fetch it. The other two
 * lifecycle hooks do nothing.
 */
package com.prilevex.duobei.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.prilevex.frameo.utils.PgyUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class LeakCanaryLifecycle implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        // LeakCanary's separate analyzer process stores no watcher.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        // RefWatcher.DISABLED is stored, so watch() calls made through this entry perform no leak
        // check.
        PgyUtils.obtainAppComponentFromContext(application).extras()
                .put(RefWatcher.class.getName(), RefWatcher.DISABLED);
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
