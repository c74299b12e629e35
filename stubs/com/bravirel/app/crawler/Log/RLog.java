// Stand-in for the bravirel crawler SDK's RLog statistics logger (SDK not served): writes to android.util.Log.
package com.bravirel.app.crawler.Log;

import android.util.Log;

import java.util.Map;

public class RLog {
    public static void stat(String page, String event, Map<String, String> params) {
        Log.i("RLog", page + "/" + event + " " + params);
    }
}
