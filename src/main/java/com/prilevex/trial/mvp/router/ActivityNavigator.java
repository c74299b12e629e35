package com.prilevex.trial.mvp.router;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转: ActivityNavigator.with(activity).putString(k, v).to(X.class).requestCode(n).launch()
 */
public class ActivityNavigator {
    private final Activity activity;
    private final Intent intent = new Intent();
    private int requestCode = -1;

    private ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    public static ActivityNavigator with(Activity activity) {
        return new ActivityNavigator(activity);
    }

    public ActivityNavigator to(Class<?> clazz) {
        intent.setClass(activity, clazz);
        return this;
    }

    public ActivityNavigator putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityNavigator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        if (requestCode < 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
