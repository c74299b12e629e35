package com.prilevex.duobei.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.prilevex.duobei.R;

/**
 * 首页状态栏处理
 */
public class AppUtils {

    /**
     * 首页初始为借钱页(主色状态栏)
     */
    public static void setup(Activity activity) {
        update(false, activity);
    }

    /**
     * light为true时白色状态栏配深色图标,否则主色状态栏配浅色图标
     */
    public static void update(boolean light, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(light ? Color.WHITE : ContextCompat.getColor(activity, R.color.public_main_color));
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(light ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
