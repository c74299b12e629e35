// Stand-in for JPush's JPushMessageReceiver (SDK not served). The app declares its subclass in the manifest
// with the action ACTION_RECEIVE_MESSAGE; JPushInterface sends alias results to it as broadcasts.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra("sequence", 0),
                intent.getStringExtra("alias"), intent.getIntExtra("errorCode", 0)));
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
