package com.prilevex.commonsdk;

import static com.prilevex.duobei.AppHost.app;
import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.backend;
import static com.prilevex.duobei.AppHost.idle;
import static com.prilevex.duobei.AppHost.nextStarted;
import static com.prilevex.duobei.AppHost.start;
import static com.prilevex.duobei.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravirel.app.crawler.CrawlerStatusAndCallBackManager;
import com.bravirel.crawler.AI.Activity.AIILoadingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.base.DBEvent;
import com.prilevex.commonsdk.bridge.UrlRouter;
import com.prilevex.commonsdk.chat.ChatHelper;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.event.PointEvent;
import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.http.ApiException;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.jpush.JpushUtils;
import com.prilevex.commonsdk.jpush.PushMessageReceiver;
import com.prilevex.commonsdk.loadingdialog.IllegalLoginDialog;
import com.prilevex.commonsdk.model.UserBean;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.update.UpdateDialog;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.duobei.AppHost;
import com.prilevex.duobei.mvp.ui.activity.MainActivity;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;

import java.io.File;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.State;
import cn.jpush.android.api.JPushMessage;
import cn.xiaoneng.activity.ChatActivity;
import cn.xiaoneng.uiapi.Ntalker;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The shared jobs (update, web page, JS bridge, deep links, push, forced re-login, stats, chat, crawler screen). */
@RunWith(RobolectricTestRunner.class)
public class SharedJobsTest {

    private static final State.Release CURRENT = backend().state().release;
    private final List<DBEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(DBEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        AppHost.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        backend().state().release = CURRENT;
    }

    /** The next started activity that matches, skipping others (Main's permission request...). */
    private static Intent started(Predicate<Intent> match) {
        Intent[] hit = {null};
        assertTrue(await(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (match.test(i)) return (hit[0] = i) != null;
            }
            return false;
        }, 5000));
        return hit[0];
    }

    private static Predicate<Intent> of(Class<?> cls) {
        return i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
    }

    /** Runs the main looper task by task (showing each step to the watcher) until done or 5 s pass. */
    private static boolean step(Runnable watch, BooleanSupplier done) {
        for (int i = 0; i < 250; i++) {
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                watch.run();
            }
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T hit = find(((ViewGroup) root).getChildAt(i), cls);
            if (hit != null) return hit;
        }
        return null;
    }

    private static UpdateDialog shownUpdate(Dialog previous) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog && d != previous && d.isShowing()) return (UpdateDialog) d;
        }
        return null;
    }

    private UpdateDialog updateDialog(int isForce, Dialog previous) {
        backend().state().release = new State.Release(2, "2.0.0", "1.新增借款记录\n2.修复已知问题", isForce);
        start(MainActivity.class, new Intent());
        assertTrue(await(() -> shownUpdate(previous) != null, 8000));
        UpdateDialog dialog = shownUpdate(previous);
        assertTrue(dialog.isShowing());
        assertEquals("V2.0.0版本更新提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("● 1.新增借款记录\n● 2.修复已知问题", ((TextView) dialog.findViewById(R.id.up_content)).getText().toString());
        return dialog;
    }

    @Test
    public void updateDialogCancelsOrDownloadsIntoTheCacheWithProgress() {
        UpdateDialog dialog = updateDialog(0, null);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_use).getVisibility());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        dialog = updateDialog(0, dialog);
        File apk = new File(app().getCacheDir(), "app.apk");
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        List<String> progress = new ArrayList<>();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(step(() -> {
            Notification n = shadowOf(nm).getNotification(0);
            if (n != null) progress.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }, () -> apk.length() > 0 && !progress.isEmpty() && shadowOf(nm).size() == 0));
        assertTrue(progress.get(0), progress.get(0).matches("已下载 \\d+%"));
    }

    @Test
    public void forcedUpdateHasOneButtonThatOpensTheDownloadAndEndsTheApp() {
        UpdateDialog dialog = updateDialog(1, null);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_use).performClick();
        Intent site = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals(backend().url() + "/static/app.apk", site.getDataString());
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void sameVersionShowsNoUpdate() {
        start(MainActivity.class, new Intent());
        assertFalse(await(() -> shownUpdate(null) != null, 1500));
    }

    private static WebViewActivity page(String url) {
        return start(WebViewActivity.class, new Intent().putExtra("url", url));
    }

    @Test
    public void webPageLoadsShowsTitleGoesBackOrClosesAndHandsDownloadsOver() {
        String url = backend().url() + "/h5/ad.html";
        WebViewActivity page = page(url);
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(web, "新人福利");
        assertTrue(texts(page).contains("新人福利"));

        shadow.getDownloadListener().onDownloadStart(backend().url() + "/static/app.apk", "", "", "application/vnd.android.package-archive", 9);
        assertEquals(backend().url() + "/static/app.apk", started(i -> Intent.ACTION_VIEW.equals(i.getAction())).getDataString());

        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, url + "?p=2"));
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(url + "?p=2");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertTrue(texts(page).contains("关闭"));
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** Calls the page's bridge as the page's script would; returns the scripts the app ran back in order. */
    private static List<String> invoke(WebViewActivity page, String method, String params) {
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        JsonObject msg = new JsonObject();
        msg.addProperty("method", method);
        msg.addProperty("params", params);
        msg.addProperty("callbackfunction", "cb");
        List<String> js = new ArrayList<>();
        ((com.prilevex.commonsdk.bridge.JsBridge) shadowOf(web).getJavascriptInterface("android")).invokeNative(msg.toString());
        step(() -> {
            String last = shadowOf(web).getLastEvaluatedJavascript();
            if (last != null && (js.isEmpty() || !js.get(js.size() - 1).equals(last))) js.add(last);
        }, () -> true);
        assertEquals("cb('{}')", js.get(js.size() - 1));
        return js;
    }

    @Test
    public void jsBridgeRunsEachMethodAndAnswersItsCallback() {
        String url = backend().url() + "/h5/ad.html";
        WebViewActivity page = page(url);
        List<String> js = invoke(page, "obtainHeader", "{}");
        assertTrue(js.get(0), js.get(0).startsWith("getConfigFromApp('{") && js.get(0).contains("\"appName\":\"duobei\""));
        assertEquals(Collections.singletonList("cb('{}')"), invoke(page("https://example.com/a"), "obtainHeader", "{}"));

        invoke(page, "customerService", "{\"receptionGroupID\":\"g7\"}");
        assertEquals("g7", started(of(ChatActivity.class)).getStringExtra("settingId"));
        invoke(page, "openNative", "{\"url\":\"" + url + "?from=native\"}");
        assertEquals(url + "?from=native", started(of(WebViewActivity.class)).getStringExtra("url"));
        invoke(page, "scan", "{}");
        assertEquals("客戶端暂不支持该功能", ShadowToast.getTextOfLatestToast());

        invoke(page, "hiddenBack", "{\"hiddenBack\":\"true\"}");
        assertEquals(View.GONE, page.findViewById(com.prilevex.commonres.R.id.public_title_back).getVisibility());
        page.onBackPressed();
        assertFalse(page.isFinishing());

        invoke(page, "goHome", "{\"lable\":\"mine\"}");
        assertEquals("mine", started(of(MainActivity.class)).getStringExtra("lable"));
        assertTrue(page.isFinishing());
        assertTrue(events.get(events.size() - 1) instanceof PointEvent);

        for (String type : new String[]{"1", "2"}) {
            page = page(url);
            invoke(page, "goBack", "{\"refreshType\":\"" + type + "\"}");
            assertTrue(page.isFinishing());
            assertEquals(type.equals("1") ? PageEvent.class : PointEvent.class, events.get(events.size() - 1).getClass());
        }
        page = page(url);
        invoke(page, "goBack", "{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void deepLinksOpenTheWebPageOrTheMappedRouteWithTheQuery() {
        UrlRouter.getInstance().route(app(), "duobei://main?lable=auth&from=push");
        Intent main = started(of(MainActivity.class));
        assertEquals("auth", main.getStringExtra("lable"));
        assertEquals("push", main.getStringExtra("from"));
        UrlRouter.getInstance().route(app(), "https://example.com/a");
        assertEquals("https://example.com/a", started(of(WebViewActivity.class)).getStringExtra("url"));

        UrlRouter.getInstance().route(app(), "duobei://nothing?a=b");
        UrlRouter.getInstance().route(app(), "ftp://example.com/a");
        assertNull(nextStarted(1000));
        UrlRouter.getInstance().route(app(), "duobei://web?url=" + Uri.encode("https://example.com/a?x=1&y=2"));
        assertEquals("https://example.com/a?x=1&y=2", started(of(WebViewActivity.class)).getStringExtra("url"));
    }

    private static String alias() {
        return app().getSharedPreferences("jpush", 0).getString("alias", null);
    }

    @Test
    public void pushOpensTheLinkAndKeepsTheAlias() {
        String url = backend().url() + "/h5/ad.html";
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"linkx\":\"" + url + "\"}"));
        assertEquals(url, started(of(WebViewActivity.class)).getStringExtra("url"));

        assertFalse(JpushUtils.getRegistrationID().isEmpty());
        assertTrue(JpushUtils.setAlias("用户_01"));
        assertEquals("用户_01", alias());
        assertTrue(JpushUtils.deleteAlias());
        assertNull(alias());
        assertFalse(JpushUtils.setAlias("用户 01!"));
        assertNull(alias());
    }

    @Test
    public void aliasSetOrDeleteIsRetriedAfterAMinuteOnlyOnTimeoutOrBusy() {
        for (int code : new int[]{6002, 6014, 6001}) {
            JpushUtils.deleteAlias();
            new PushMessageReceiver().onAliasOperatorResult(app(), new JPushMessage(JpushUtils.SEQUENCE, "u" + code, code));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
            assertNull(alias());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(code == 6001 ? null : "u" + code, alias());
        }
        JpushUtils.setAlias("u1");
        new PushMessageReceiver().onAliasOperatorResult(app(), new JPushMessage(JpushUtils.DELETE_SEQUENCE, "u1", 6002));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(alias());
    }

    interface RefreshApi {
        @POST("/api/android/appToken/v1/refresh")
        Observable<BasePgyModel<String>> refresh(@Body String json);
    }

    private static MErrorHandleSubscriber<String> subscriber() {
        return new MErrorHandleSubscriber<String>(CommonApplication.getInstance().getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(String s) {
            }
        };
    }

    @Test
    public void expiredLoginClearsTheUserAndAsksToLogInAgain() {
        UserStore.getInstance().saveUser(app(), new UserBean("13800000000", "u1", "old", "unknown", "13800000000"));
        ChatHelper.login(app());
        JpushUtils.setAlias("u1");
        MainActivity main = start(MainActivity.class, new Intent());
        CommonApplication.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(RefreshApi.class)
                .refresh("{}").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new BaseResponseFuc1<String>()).subscribe(subscriber());
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof IllegalLoginDialog, 5000));
        subscriber().onError(new ApiException(4001, "登录已失效", null));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof IllegalLoginDialog && d.isShowing()).count());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main, ((IllegalLoginDialog) dialog).context);
        assertFalse(UserStore.getInstance().isLoggedIn());
        assertNull(alias());
        assertNull(Ntalker.getBaseInstance().getUserName());
        assertEquals(2, events.stream().filter(e -> e instanceof SyncEvent).findFirst().get().getType());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.public_dialog_illgal_cancel).performClick();
        assertFalse(dialog.isShowing());
        started(of(MainActivity.class));

        subscriber().onError(new ApiException(1001, "缺少埋点编码", null));
        assertEquals("缺少埋点编码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsReachTheStatsEndpoints() throws Exception {
        PointReporter.reportEnter("P_SHARED");
        PointReporter.reportPoint("C_SHARED", "apply");
        assertTrue(await(() -> backend().state().pagePoints().stream().anyMatch(p -> p.get("pointCode").getAsString().equals("P_SHARED"))
                && backend().state().points().stream().anyMatch(p -> p.get("pointCode").getAsString().equals("C_SHARED")), 5000));
        JsonObject page = backend().state().pagePoints().stream().filter(p -> p.get("pointCode").getAsString().equals("P_SHARED")).findFirst().get();
        assertEquals("1001", page.get("accessCode").getAsString());
        assertTrue(page.has("intoTime"));
        JsonObject info = JsonParser.parseString(URLDecoder.decode(page.get("appInfo").getAsString(), "UTF-8")).getAsJsonObject();
        assertEquals(1, info.get("appVersion").getAsInt());
        JsonObject click = backend().state().points().stream().filter(p -> p.get("pointCode").getAsString().equals("C_SHARED")).findFirst().get();
        assertEquals("apply", click.get("pointSubCode").getAsString());
    }

    @Test
    public void chatOpensForTheLoggedInUserOrAVisitor() {
        UserStore.getInstance().saveUser(app(), new UserBean("13800000000", "u1", "t", "r", "13800000000"));
        ChatHelper.login(app());
        ChatHelper.openChat(app(), null);
        Activity chat = start(started(of(ChatActivity.class)));
        assertTrue(texts(chat).containsAll(java.util.Arrays.asList("客服组：YOUR_SETTING_ID", "Android咨询入口", "用户：13800000000")));
        ChatHelper.logout();
        ChatHelper.openChat(app(), "g2");
        assertTrue(texts(start(started(of(ChatActivity.class)))).contains("访客"));
    }

    @Test
    public void crawlerScreenReportsTheUploadOrAForcedExit() {
        CrawlerStatusAndCallBackManager crawler = CrawlerStatusAndCallBackManager.getInstance();
        crawler.getCrawlerStatus().setType("wld");
        List<String> reported = new ArrayList<>();
        crawler.setCrawlerCallBack(s -> reported.add(s.getStatus() + "/" + s.getErrorcode()));
        AIILoadingActivity screen = start(AIILoadingActivity.class, new Intent());
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("微粒贷认证", "正在上传 80%")));
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("com.bravirel.uploadservice.frame_pic"));
        idle();
        assertTrue(texts(screen).contains("正在上传 100%"));
        assertEquals(java.util.Arrays.asList("3/1002"), reported);
        assertTrue(screen.isFinishing());

        screen = start(AIILoadingActivity.class, new Intent());
        screen.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5/1002", reported.get(reported.size() - 1));
        assertTrue(screen.isFinishing());
    }
}
