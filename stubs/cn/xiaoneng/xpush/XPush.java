// Stand-in for Xiaoneng's XPush (SDK not served): remembers the activity a chat notification opens.
package cn.xiaoneng.xpush;

import android.content.Context;

public class XPush {
    public static Class<?> notificationActivity;

    public static void setNotificationClickToActivity(Context context, Class<?> activity) {
        notificationActivity = activity;
    }
}
