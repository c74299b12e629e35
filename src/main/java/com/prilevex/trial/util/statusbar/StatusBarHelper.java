package com.prilevex.trial.util.statusbar;

import android.app.Activity;
import android.os.Build;

/**
 * 状态栏颜色
 */
public class StatusBarHelper {
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
