// Stand-in for the TongDun FMAgent device-fingerprint SDK (not served): the black box is built from a
// per-install device id kept in SharedPreferences, the environment and the time of the event.
package cn.tongdun.android.shell;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.tongdun.android.shell.exception.FMException;

import java.util.UUID;

public final class FMAgent {
    private static String env;

    public static void init(Context context, String environment) throws FMException {
        if (context == null || environment == null || environment.isEmpty()) {
            throw new FMException("FMAgent init: context or environment missing");
        }
        env = environment;
        deviceId(context);
    }

    /** Returns "" until init succeeded. */
    public static String onEvent(Context context) {
        if (env == null) return "";
        String raw = deviceId(context) + "|" + env + "|" + System.currentTimeMillis();
        return Base64.encodeToString(raw.getBytes(), Base64.NO_WRAP);
    }

    private static String deviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("fmagent", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
