/*
 * Takes JSON messages from the page in the WebView through invokeNative, posts handling to the
 * main thread, reads the "method", "params" and "callbackfunction" entries and runs the native
 * action the method names. The actions finish the Activity after posting events, copy an account
 * id and launch an installed app, go to the main route, send RequestParams.buildCommonParams to
 * the page, open chat, route a URL through UrlRouter, or call HiddenBackCallback. After any
 * action, the page's callback function is called with the result map as JSON. The goBack and
 * goHome actions cast the held context to Activity, so the bridge must be built with an Activity.
 */
package com.prilevex.commonsdk.bridge;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.chat.ChatHelper;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.event.PointEvent;
import com.prilevex.commonsdk.util.GsonUtils;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.frameo.utils.PgyUtils;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 实现 H5 与 Android 原生交互
 *
 */
public class JsBridge {

    /**
     * Used to read the current page URL and to call JavaScript on the page; only the final
     * callback step checks it for null.
     */
    private AgentWeb agentWeb;
    private Context context;
    /**
     * JavascriptInterface methods are called on a WebView background thread, so all handling is
     * posted here to run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null when the two-argument constructor is used; "hiddenBack" then does nothing.
     */
    private HiddenBackCallback callback;

    public JsBridge(AgentWeb agentWeb, Context context) {
        this.agentWeb = agentWeb;
        this.context = context;
    }

    public JsBridge(AgentWeb agentWeb, HiddenBackCallback callback, Context context) {
        this.agentWeb = agentWeb;
        this.context = context;
        this.callback = callback;
    }

    @JavascriptInterface
    public void invokeNative(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The message is a flat JSON object of strings, and "params" is itself a JSON
                // string, e.g.
                // {"method":"goBack","params":"{\"refreshType\":\"1\"}","callbackfunction":"cb"}.
                Map<String, String> paramsMap = GsonUtils.fromJsonToken(message, new TypeToken<Map<String, String>>() {
                });
                // Starts empty so that params.get returns null when the message has no "params"
                // entry.
                Map<String, String> params = new HashMap<String, String>();
                // Nothing is ever added to this map, so the page callback always receives an empty
                // map as JSON.
                Map<String, Object> result = new HashMap<String, Object>();
                Bundle bundle = new Bundle();
                String methodName = paramsMap.get("method");
                String data = paramsMap.get("params");
                String callbackFunction = paramsMap.get("callbackfunction");
                if (StringUtils.isNotEmpty(data)) {
                    params = GsonUtils.fromJsonToken(data, new TypeToken<Map<String, String>>() {
                    });
                }
                if (StringUtils.isNotEmpty(methodName)) {
                    switch (methodName) {
                        case "goBack":
                            // A switch on a null String throws NullPointerException, so a missing
                            // refreshType becomes "" and the Activity is just finished with no
                            // event.
                            String refreshType = params.get("refreshType");
                            if (refreshType == null) {
                                refreshType = "";
                            }
                            // "1" posts a PageEvent and "2" a PointEvent before the Activity
                            // finishes; any other value posts nothing.
                            switch (refreshType) {
                                case "1":
                                    new PageEvent().eventPost();
                                    break;
                                case "2":
                                    new PointEvent().eventPost();
                                    break;
                            }
                            ((Activity) context).finish();
                            break;
                        case "goAliPay":
                            String accountId = params.get("accountId");
                            // The account id goes onto the clipboard before the other app starts,
                            // so it can be pasted there.
                            ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", accountId);
                            cm.setPrimaryClip(clipData);
                            launchApp(context,"com.eg.android.AlipayGphone");
                            break;
                        case "goHome":
                            // The key is read and forwarded under the same spelling, "lable", to
                            // the main route.
                            String key = params.get("lable");
                            bundle.putString("lable", key);
                            Navigator.navigate(context, "/app/MainActivity", bundle);
                            // The PointEvent is posted before the current Activity finishes,
                            // behind the main route just opened.
                            new PointEvent().eventPost();
                            ((Activity) context).finish();
                            break;
                        case "obtainHeader":
                            // The token, device and location go only to pages of the app's own host.
                            String pageUrl = agentWeb.getWebCreator().getWebView().getUrl();
                            // The trailing "/" keeps a URL whose host only begins with apiHost,
                            // such as apiHost followed by ".other.net", from matching.
                            if (pageUrl != null && pageUrl.startsWith(CommonApplication.apiHost + "/")) {
                                Map map = RequestParams.buildCommonParams();
                                // The page must define a global getConfigFromApp function to
                                // receive the JSON map.
                                agentWeb.getJsAccessEntrace().quickCallJs("getConfigFromApp", GsonUtils.toJson(map));
                            }
                            break;
                        case "customerService":
                            ChatHelper.openChat(context, params.get("receptionGroupID"));
                            break;
                        case "openNative":
                            // UrlRouter opens http and https URLs in the web view route and maps
                            // "duobei" URLs to native routes; other schemes are ignored.
                            UrlRouter.getInstance().route(context, params.get("url"));
                            break;
                        case "hiddenBack":
                            String hiddenBack = params.get("hiddenBack");
                            // Only the exact string "true" triggers the callback; "1" or "TRUE" do
                            // nothing.
                            if (StringUtils.equalsSafe("true", hiddenBack)) {
                                if (callback != null) {
                                    callback.onHiddenBack();
                                }
                            }
                            break;
                        default:
                            // An unknown method only shows a toast; the page callback below is
                            // still called.
                            PgyUtils.makeText(context, "客戶端暂不支持该功能");
                            break;
                    }
                }
                // Runs for every message, including one whose method is empty, and passes
                // callbackFunction as given, even when it is null.
                if (agentWeb != null) {
                    agentWeb.getJsAccessEntrace().quickCallJs(callbackFunction, GsonUtils.toJson(result));
                }
            }
        });
    }

    /**
     * Implemented by the screen that hosts the page, and called when the page asks to hide the
     * back control.
     */
    public interface HiddenBackCallback{
        void onHiddenBack();
    }

    /**
     * 跳转支付宝APP
     */
    private void launchApp(Context context, String alipayPackageName) {
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // shows the install toast. Otherwise ACTION_MAIN activities in that package are queried,
        // and the first match is started by explicit component.
        Intent intent = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(alipayPackageName, 0);
            intent = new Intent(Intent.ACTION_MAIN, null);
            intent.setPackage(pi.packageName);
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
            Iterator it = apps.iterator();
            // Only the first ResolveInfo in the list is used.
            ResolveInfo ri = (ResolveInfo)it.next();
            if (ri != null) {
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                intent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK lets the start work from any Context and opens the app in its own task;
                // RESET_TASK_IF_NEEDED brings that task back to its root activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                ComponentName cn = new ComponentName(packageName, className);
                intent.setComponent(cn);
                context.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            PgyUtils.makeText(context,"请安装支付宝");
            e.printStackTrace();
        }
    }
}
