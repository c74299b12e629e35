/*
 * Application object that chooses the API and stats hosts, keeps static handles to itself and its
 * context, restores the saved user, and starts routing and third-party SDKs. onCreate runs the
 * user and router setup before the SDK setup, and both rely on the static context assigned just
 * before them. The current user is held in memory and mirrored into SerialPrefs under "userInfo",
 * with a "login" flag kept in step. DbActivity pushes and removes itself on activityStack, which
 * showIllegalLoginDialog reads to find the topmost screen.
 */
package com.prilevex.commonsdk.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;
import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.exception.FMException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.commonsdk.chat.ChatHelper;
import com.prilevex.commonsdk.crawler.CrawlerHelper;
import com.prilevex.commonsdk.location.LocationInfo;
import com.prilevex.commonsdk.loadingdialog.IllegalLoginDialog;
import com.prilevex.commonsdk.model.User;
import com.prilevex.commonsdk.util.RouteTables;
import com.prilevex.commonsdk.util.SerialPrefs;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.frameo.base.FrameoApplication;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.utils.DataHelper;
import com.umeng.commonsdk.UMConfigure;

import java.util.Stack;

public class CommonApplication extends FrameoApplication {
    /**
     * The last element is the most recently created DbActivity still alive, since DbActivity
     * pushes in onCreate and removes in onDestroy; order follows creation, not focus.
     */
    public Stack<Activity> activityStack = new Stack<>();

    //region 环境变量
    public static String apiHost;
    public static String statsHost;
    static {
        // The comparison selects the test or production host pair; either host can then be
        // replaced by the JVM system properties apiHost and statsHost, whose lookup falls back to
        // the chosen value when unset.
        if(StringUtils.equalsSafe("release", "debug")) {
            //测试环境
            apiHost = "http://tapi.app.example";
            statsHost = "http://tpvuv.app.example";
        } else {
            //正式环境
            apiHost = "http://papi.app.example";
            statsHost = "http://ppvuv.app.example";
        }
        apiHost = System.getProperty("apiHost", apiHost);
        statsHost = System.getProperty("statsHost", statsHost);
    }
    //endregion

    public static boolean isAliasRegistered(){
        // Reads through the static context, which is only assigned in onCreate, so calls must come
        // after it.
        if(DataHelper.getBooleanSF(context, "ALIAS_STATE")){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Setting the instance here lets getInstance answer before onCreate runs, while the static
        // context still stays null until onCreate.
        instance = this;
    }

    /**
     * 建议在此处进行一些第三方 SDK 的初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initRouterAndUser, which passes this static context to SerialPrefs.
        context = this;
        instance = this;
        initRouterAndUser();
        initThirdParty();
    }

    private void initThirdParty(){
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        ChatHelper.init(this);
        LocationInfo.init(this);
        //友盟统计
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        CrawlerHelper.getInstance().initIfMainProcess(this);

        try {
            // An FMException is printed and swallowed so application startup carries on without
            // this SDK.
            FMAgent.init(this, "production");
        } catch (FMException e) {
            e.printStackTrace();
        }
    }

    public static Context context;

    private void initRouterAndUser(){
        RouteTables.preload(this);
        ARouter.init(this);
        user = (User) SerialPrefs.getObject(this, "userInfo");
        // With no saved user the "login" flag is forced to false, so the flag never claims a
        // session that the store lacks.
        if(user == null) {
            SerialPrefs.getInstance(context).put("login", false);
        }
    }

    public static CommonApplication getInstance(){
        return instance;
    }

    private static CommonApplication instance;

    @NonNull
    @Override
    public AppComponent getAppComponent(){
        return super.getAppComponent();
    }

    public IllegalLoginDialog loginDialog;
    private User user;

    public User getCurrentUser() {
        // Never returns null: with no user a new placeholder with three empty strings is built on
        // each call and is not stored.
        if(user == null) {
            return new User("", "", "");
        } else {
            return user;
        }
    }

    public void setUser(User user) {
        this.user = user;
        if(user != null) {
            // The old entry is removed before the new one is written; "login" is set true here and
            // false in the null branch, matching whether a user is stored.
            SerialPrefs.removeObject(this, "userInfo");
            SerialPrefs.putObject(this, "userInfo", user);
            SerialPrefs.getInstance(context).put("login", true);
        } else {
            SerialPrefs.removeObject(this, "userInfo");
            SerialPrefs.getInstance(context).put("login", false);
        }
    }

    public void showIllegalLoginDialog() {
        // Needs a live top screen to host the dialog: returns when no activity is tracked or the
        // topmost one is finishing.
        if(activityStack.size() == 0) {
            return;
        }
        if(activityStack.get(activityStack.size() - 1).isFinishing()) {
            return;
        }
        // Any earlier dialog is dismissed and dropped so only one is kept, and the new one is
        // bound to the current top activity.
        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
        loginDialog = new IllegalLoginDialog(activityStack.get(activityStack.size() - 1));
        if (!loginDialog.isShowing()) {
            loginDialog.show();
        }
    }
}
