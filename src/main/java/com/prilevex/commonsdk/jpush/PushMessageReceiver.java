/*
 * Receives JPush results for alias set and delete calls, logs them, and schedules a retry for some
 * failures. On a nonzero error code, RetryActionIfNeeded first checks connectivity. For codes 6002
 * and 6014 it posts a Runnable through AppHelper.postDelayed that reruns the operation 60 seconds
 * later. The sequence number that comes back in the result decides whether that retry is a delete
 * or a set, so JpushUtils.SEQUENCE and DELETE_SEQUENCE must stay distinct.
 */
package com.prilevex.commonsdk.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.prilevex.commonsdk.app.AppHelper;

import logging.core.Logger;

import java.util.Locale;

public class PushMessageReceiver extends JPushMessageReceiver {

    /* **
     * 设置别名或者清除别名的回调
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {

        int sequence = jPushMessage.getSequence();
        Logger.tag(getClass().getSimpleName()).log("onAliasOperatorResult, sequence:" + sequence + ",alias:" + jPushMessage.getAlias());
        // Switches to the application context before passing it to RetryActionIfNeeded and to the
        // superclass.
        context = context.getApplicationContext();

        // Error code 0 means success; any other code is logged and may be retried.
        if (jPushMessage.getErrorCode() == 0) {
            String success = jPushMessage.getAlias() + " alias success";
            Logger.tag(getClass().getSimpleName()).log(success);
        } else {
            String failed = "Failed to " + jPushMessage.getAlias() + " alias, errorCode:" + jPushMessage.getErrorCode();
            Logger.tag(getClass().getSimpleName()).log(failed);
            RetryActionIfNeeded(context, jPushMessage.getErrorCode(), jPushMessage.getAlias(), sequence);
        }
        super.onAliasOperatorResult(context, jPushMessage);
    }


    /* **
     * 判断是否需要执行重试机制： 超时或者服务器端繁忙
     * @param context
     * @param errorCode
     */
    private void RetryActionIfNeeded(final Context context, int errorCode, final String theAlias, final int sequence) {
        // With no active network no retry is posted, so the alias stays as it is until JpushUtils
        // is called again.
        if (!isConnected(context)){
            Logger.tag(getClass().getSimpleName()).log("no network");
            return;
        }
        // Only these two codes are retried; every other failure is only logged.
        if(errorCode == 6002 || errorCode == 6014){ // 超时或者服务器端繁忙
            Logger.tag(getClass().getSimpleName()).log("need retry");
            AppHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A failed delete is deleted again; a failed set goes through setAlias, which
                    // validates again. If it fails again this callback fires again, every 60 seconds.
                    if (sequence == JpushUtils.DELETE_SEQUENCE) {
                        JpushUtils.deleteAlias();
                    } else {
                        JpushUtils.setAlias(theAlias);
                    }
                    String logs = getRetryStr(theAlias, errorCode);
                    Logger.tag(PushMessageReceiver.this.getClass().getSimpleName()).log(logs);
                }
            },  1000 * 60);// 60秒后重试
        }
    }

    /**
     * 6002 is reported as timeout and any other code as server too busy, e.g. alias abc with 6014
     * gives "Failed to abc alias due to server too busy. Try again after 60s."
     */
    private String getRetryStr(String theAlias, int errorCode) {
        return String.format(Locale.ENGLISH, "Failed to %s %s due to %s. Try again after 60s.", theAlias, "alias", errorCode == 6002 ? "timeout" : "server too busy");
    }
    /**
     * 判断网络是否连接
     * @param context the context
     * @return boolean
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A missing active network counts as disconnected.
        return null != info && info.isConnected();
    }
}
