// Stand-in for JPush's JPushInterface (the Android JPush SDK is not served). Registration id and alias are
// kept in SharedPreferences; alias results go to the app's manifest JPushMessageReceiver as broadcasts.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.UUID;

public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp.contains("rid")) return;
        String rid = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        sp.edit().putString("rid", rid).apply();
        if (debug) Log.d("JPush", "registered " + rid);
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", rid));
    }

    /** "" until init has registered the device. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("rid", "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        deliver(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        SharedPreferences sp = prefs(context);
        String alias = sp.getString("alias", null);
        sp.edit().remove("alias").apply();
        deliver(context, sequence, alias);
    }

    private static void deliver(Context context, int sequence, String alias) {
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("sequence", sequence).putExtra("alias", alias).putExtra("errorCode", 0));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
