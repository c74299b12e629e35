package com.prilevex.frameo.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.prilevex.frameo.base.FrameoApplication;
import com.prilevex.frameo.di.component.AppComponent;

/**
 * 框架常用工具
 */
public final class PgyUtils {
    private PgyUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((FrameoApplication) context.getApplicationContext()).getAppComponent();
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getString(Context context, @StringRes int id) {
        return context.getResources().getString(id);
    }
}
