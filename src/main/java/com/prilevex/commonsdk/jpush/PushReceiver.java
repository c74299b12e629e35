/*
 * Handles JPush broadcast intents by action. Registration, custom messages, received
 * notifications, rich-push callbacks and connection changes are only logged, while an opened
 * notification may open a web page. For NOTIFICATION_OPENED, GsonUtils decodes the EXTRA string
 * into a PushMessage. A non-empty linkx is then passed as the url extra to Navigator for the
 * /h5/WebViewActivity route. Intents without an action or extras are ignored, and unknown actions
 * are logged.
 */
package com.prilevex.commonsdk.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilevex.commonsdk.util.GsonUtils;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.StringUtils;

import logging.core.Logger;

public class PushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";
    private NotificationManager notificationManager;
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both checks guard the code below: a switch on a null String throws, and every branch
        // reads its values from the extras bundle.
        if(intent.getAction() == null || intent.getExtras() == null) {
            return;
        }
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle bundle = intent.getExtras();
        switch(intent.getAction()) {
            case "cn.jpush.android.intent.REGISTRATION":
                // 接收Registration Id
                String registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.tag(TAG).log("[PushReceiver] 接收Registration Id : " + registrationId);
                break;
            // Custom messages are only logged here; nothing beyond that is done with them.
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                // message 跟 notification 是不一样的。 message 是透传消息，Jpush 不会帮助显示，需要我们自己处理
                String messageString = bundle.getString("cn.jpush.android.EXTRA");
                Logger.tag(TAG).log("[PushReceiver] 接收到推送下来的自定义消息: " + messageString);
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                // 接收到通知
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Logger.tag(TAG).log("[PushReceiver] 接收到推送下来的通知的ID: " + extra);
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                // 用户点击通知栏的响应
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String notificationString = bundle.getString("cn.jpush.android.EXTRA");
                Logger.tag(TAG).log("[PushReceiver] 用户点击打开了通知" + title);
                // Empty extras skip parsing, and a parse result that is null or has no linkx opens
                // nothing.
                if(StringUtils.isNotEmpty(notificationString)) {
                    PushMessage message = GsonUtils.fromJsonClass(notificationString, PushMessage.class);
                    if(message != null && StringUtils.isNotEmpty(message.getLinkx())){
                        // 跳转到h5页面
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", message.getLinkx());
                        // Example: an extra whose JSON holds a non-empty linkx becomes a Bundle
                        // with key url set to that value, routed to /h5/WebViewActivity with the
                        // receiver's context.
                        Navigator.navigate(context, "/h5/WebViewActivity", bundle1);
                    }
                }
                break;
            case "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK":
                // 富媒体推送回调
                Logger.tag(TAG).log("[PushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
                break;
            // CONNECTION_CHANGE is read with a default of false when the extra is absent.
            case "cn.jpush.android.intent.CONNECTION":
                // 连接或者断开的时候会触发
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.tag(TAG).log("[PushReceiver]" + intent.getAction() +" connected state change to "+connected);
                break;
            default:
                Logger.tag(TAG).log("[PushReceiver] Unhandled intent - " + intent.getAction());
                break;
        }
    }
}
