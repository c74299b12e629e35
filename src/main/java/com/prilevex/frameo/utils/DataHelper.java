package com.prilevex.frameo.utils;

import android.content.Context;

/**
 * 读取默认的 SharedPreferences 文件 (SP_NAME)
 */
public final class DataHelper {
    public static final String SP_NAME = "config";

    private DataHelper() {
    }

    public static boolean getBooleanSF(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
