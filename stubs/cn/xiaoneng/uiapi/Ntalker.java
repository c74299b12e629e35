// Stand-in for Xiaoneng's Ntalker (the chat SDK is not served): keeps init and login state; startChat opens
// the stand-in ChatActivity.
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.content.Intent;

import cn.xiaoneng.activity.ChatActivity;
import cn.xiaoneng.coreapi.ChatParamsBody;

public class Ntalker {
    private static final Ntalker INSTANCE = new Ntalker();
    private String siteId;
    private String userId;
    private String userName;

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, String siteId, String appKey) {
        this.siteId = siteId;
    }

    public void login(String userId, String userName, int userLevel) {
        this.userId = userId;
        this.userName = userName;
    }

    public void logout() {
        userId = null;
        userName = null;
    }

    public String getUserName() {
        return userName;
    }

    /** Opens the chat screen; does nothing before initSDK. */
    public void startChat(Context context, String settingId, String groupName, ChatParamsBody params) {
        if (siteId == null) return;
        context.startActivity(new Intent(context, ChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("settingId", settingId).putExtra("groupName", groupName).putExtra("params", params));
    }
}
