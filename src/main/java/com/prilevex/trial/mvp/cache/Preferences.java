package com.prilevex.trial.mvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 审核模块的键值存储
 */
public class Preferences {
    private final SharedPreferences sp;

    private Preferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("trial_preferences", Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        return new Preferences(context);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return sp.getString(key, null);
    }
}
