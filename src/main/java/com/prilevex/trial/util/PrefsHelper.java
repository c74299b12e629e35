package com.prilevex.trial.util;

import android.content.Context;

import com.prilevex.frameo.utils.DataHelper;

/**
 * 写入框架 DataHelper 读取的 SharedPreferences 文件
 */
public class PrefsHelper {
    public static void saveBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(DataHelper.SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
