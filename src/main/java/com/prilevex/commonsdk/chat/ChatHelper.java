/*
 * Wraps the Ntalker customer-service SDK behind static calls. init sets up the SDK and the
 * notification click target, and openChat starts a chat session. login and logout tie the chat
 * identity to the user held by UserStore. Nothing is stored here; every call goes through
 * Ntalker.getBaseInstance().
 */
package com.prilevex.commonsdk.chat;

import android.content.Context;

import cn.xiaoneng.activity.ChatActivity;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.xpush.XPush;

import com.prilevex.commonsdk.model.UserBean;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.commonsdk.util.UserStore;

/**
 * 小能客服工具类
 */
public class ChatHelper {
    /**
     * 用于初始化SDK
     */
    public static void init(Context context) {
        // kfxxx为商家账号，appKey为ntalker公司分配的相关接口的Key值
        Ntalker.getBaseInstance().initSDK(context.getApplicationContext(), "YOUR_SITE_ID", "YOUR_APP_KEY");
        //设置小能消息推送点击通知栏跳转到自己定义的Activity
        XPush.setNotificationClickToActivity(context, ChatActivity.class);
    }


    /**
     * 用于打开小能客服聊天
     * <param name="context"></param>
     * <param name="settingId">  客服组id，为空时使用默认客服组</param>
     */
    public static void openChat(Context context ,String settingId) {
        // A null or empty settingId falls back to the built-in default group id.
        String setId = StringUtils.isNotEmpty(settingId)? settingId : "YOUR_SETTING_ID";
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.startPageTitle = "Android咨询入口";
        chatParamsBody.startPageUrl = "http://www.shop.example/";
        // Starts the chat with the application context, using the page title and url set above as
        // the start page details.
        Ntalker.getBaseInstance().startChat(context.getApplicationContext(), setId, "示例客服", chatParamsBody);
    }

    /**
     * 用当前用户登录小能客服
     */
    public static void login(Context context) {
        UserBean user = UserStore.getInstance().getUser();
        // Login is skipped when the name is empty; the same name is passed as both of the first
        // two arguments.
        if(StringUtils.isNotEmpty(user.getUserName())){
            Ntalker.getBaseInstance().login(user.getUserName(), user.getUserName(), 0);//(0为默认userLevel，聊天参数优先级：聊天参数>商家后台接待规则设置>企业信息管理设置)
        }
    }

    /**
     * 退出小能客服登录
     */
    public static void logout() {
        Ntalker.getBaseInstance().logout();
    }

}
