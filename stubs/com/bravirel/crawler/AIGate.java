// Stand-in for the bravirel crawler SDK's entry AIGate (SDK not served): init tracks the SDK's open screens,
// closeSdk stops recording and closes them.
package com.bravirel.crawler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bravirel.crawler.AI.Activity.AIBaseActivity;
import com.bravirel.crawler.service.screenrecordservice.ScreenRecordController;

import java.util.ArrayList;
import java.util.List;

public class AIGate {
    private static final List<Activity> OPEN = new ArrayList<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof AIBaseActivity) OPEN.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                OPEN.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void closeSdk(Context context) {
        closeSdk(context, null);
    }

    /** Shows the message when there is one, stops recording and finishes every open SDK screen. */
    public static void closeSdk(Context context, String message) {
        if (!TextUtils.isEmpty(message)) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        if (ScreenRecordController.isRecording()) ScreenRecordController.stopRecord(context);
        for (Activity a : new ArrayList<>(OPEN)) a.finish();
        if (context instanceof Activity) ((Activity) context).finish();
    }
}
