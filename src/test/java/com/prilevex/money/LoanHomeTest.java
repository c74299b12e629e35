package com.prilevex.money;

import static com.prilevex.duobei.AppHost.app;
import static com.prilevex.duobei.AppHost.open;
import static com.prilevex.duobei.AppHost.started;
import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.backend;
import static com.prilevex.duobei.AppHost.idle;
import static com.prilevex.duobei.AppHost.start;
import static com.prilevex.duobei.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.commonsdk.bridge.JsBridge;
import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.loadingdialog.IllegalLoginDialog;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.duobei.AppHost;
import com.prilevex.duobei.mvp.ui.activity.MainActivity;
import com.prilevex.frameo.base.FrameoApplication;
import com.prilevex.money.app.AppLifecyclesImpl;
import com.prilevex.money.component.service.GankInfoServiceImpl;
import com.prilevex.money.mvp.ui.activity.AffirmBoneActivity;
import com.prilevex.money.mvp.ui.activity.AffirmRepayActivity;
import com.prilevex.money.mvp.ui.activity.ApplyBoneActivity;
import com.prilevex.money.mvp.ui.activity.BoneDetailsActivity;
import com.prilevex.money.mvp.ui.activity.MsgCenterActivity;
import com.prilevex.my.mvp.ui.activity.RegisterWithLoginActivity;
import com.prilevex.my.mvp.ui.activity.SettingActivity;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import backend.Loans;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The loan home tab (tab 1 of Main), product detail, quota result and message centre, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoanHomeTest {

    private static final Loans LOANS = backend().state().loans;
    private static final int[] CARDS = {R.id.bone_home, R.id.bone_manual, R.id.bone_repay, R.id.bone_repaying, R.id.bone_overdue};

    /** ARouter keeps the first test's Application for navigations without a context: hand it this test's one. */
    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
        AppHost.reset();
        UserStore.getInstance().clearUser(app());
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
    }

    @After
    public void tearDown() {
        UserStore.getInstance().clearUser(app());
        LOANS.reviewMillis = LOANS.loanReviewMillis = LOANS.lendMillis = LOANS.repayMillis = LOANS.clockShift = 0;
        RxJavaPlugins.reset();
    }


    /** Logs a new phone in through the login screens, as a user does; returns its account at the stand-in. */
    static Loans.Account login() {
        com.prilevex.my.LoginTest.login(String.format("1386%07d", new Random().nextInt(10000000)));
        synchronized (LOANS) {
            return LOANS.account(UserStore.getInstance().getUser().getUserId());
        }
    }

    static MainActivity main() {
        MainActivity main = start(MainActivity.class, new Intent());
        idle();
        return main;
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Runs the refresh spinner's animation to its end, as the frames passing would. */
    static void settle(ViewGroup smart) throws Exception {
        for (int i = 0; i < smart.getChildCount(); i++) {
            View v = smart.getChildAt(i);
            Animation an = v.getAnimation();
            if (an == null || an.hasEnded()) continue;
            long now = AnimationUtils.currentAnimationTimeMillis();
            an.getTransformation(now, new Transformation());
            an.getTransformation(now + an.computeDurationHint() + 1, new Transformation());
            v.clearAnimation();
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(v);
        }
        idle();
    }

    /** Pulls the home list down from the shown card (not the banner, which takes its own drags) and lets go. */
    static void pull(Activity a) throws Exception {
        ViewGroup smart = a.findViewById(R.id.smart);
        settle(smart);
        View card = null;
        for (int id : CARDS) if (card == null && shown(a, id)) card = a.findViewById(id);
        int[] at = new int[2], top = new int[2];
        card.getLocationInWindow(at);
        smart.getLocationInWindow(top);
        int x = at[0] - top[0] + 5, y = at[1] - top[1] + 5;
        long t = SystemClock.uptimeMillis();
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int d = 20; d <= 800; d += 20) smart.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x, y + d, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + 800, 0));
        settle(smart);
    }

    /** The amount on the home card: the switcher's current text (this host's switcher shows it on alternate loads only). */
    static String amount(Activity a) {
        TextSwitcher sw = a.findViewById(R.id.tv_money);
        CharSequence t = ((TextView) sw.getCurrentView()).getText();
        return (t.length() > 0 ? t : ((TextView) sw.getNextView()).getText()).toString();
    }

    static void change(Runnable r) {
        synchronized (LOANS) {
            r.run();
        }
    }

    static void authDone(Loans.Account acc) {
        change(() -> {
            for (String[] item : Loans.AUTH_ITEMS) if (item[2].equals(Loans.AUTH_ITEMS[0][2])) acc.auth.put(item[0], 1);
        });
    }

    static void granted(Loans.Account acc) {
        authDone(acc);
        change(() -> {
            acc.quotaAppliedAt = LOANS.now();
            acc.quota = 3000;
        });
    }

    static Loans.Loan lend(Loans.Account acc) {
        Loans.Loan[] l = {null};
        change(() -> l[0] = LOANS.lend(acc, 3000, 3, 0, acc.addCard("招商银行", "6225880011112222").id));
        return l[0];
    }

    static void sleep() throws InterruptedException {
        Thread.sleep(1100);
    }

    @Test
    public void homeLoadsOnStartAndApplyOpensLoginWhenLoggedOut() {
        MainActivity main = main();
        assertTrue(await(() -> shown(main, R.id.bone_home), 8000));
        assertTrue(texts(main).containsAll(Arrays.asList("最高可借(元)", "新用户首借享优惠券", "可分3/6/9期", "日利率低至0.05%", "申请额度")));
        assertEquals("5000", amount(main));
        assertFalse(shown(main, R.id.money_msg));
        tap(main, R.id.apply_Amount);
        started(RegisterWithLoginActivity.class);
    }

    @Test
    public void loginAndLogoutReloadTheHome() {
        MainActivity main = main();
        assertTrue(await(() -> shown(main, R.id.bone_home), 8000));
        login();
        assertTrue(await(() -> shown(main, R.id.money_msg), 8000));
        SettingActivity s = open("/my/SettingActivity", SettingActivity.class, null);
        tap(s, com.prilevex.my.R.id.my_ac_setting_feedback_tv_logout);
        assertTrue(await(() -> !shown(main, R.id.money_msg), 8000));
        assertFalse(UserStore.getInstance().isLoggedIn());
    }

    @Test
    public void pullToRefreshReloadsTheCard() throws Exception {
        Loans.Account acc = login();
        MainActivity main = main();
        assertTrue(await(() -> texts(main).contains("申请额度"), 8000));
        granted(acc);
        pull(main);
        assertTrue(await(() -> texts(main).contains("我要借钱"), 8000));
        assertTrue(texts(main).contains("可借额度(元)"));
        assertEquals("3000", amount(main));
        assertTrue(shown(main, R.id.remind));
        tap(open("/my/SettingActivity", SettingActivity.class, null), com.prilevex.my.R.id.my_ac_setting_feedback_tv_logout);
        assertTrue(await(() -> texts(main).contains("申请额度"), 8000));
        assertFalse(shown(main, R.id.remind));
    }

    @Test
    public void eachLoanStateShowsItsCard() throws Exception {
        Loans.Account acc = login();
        granted(acc);
        change(() -> {
            LOANS.reviewMillis = 3600000;
            acc.quotaAppliedAt = LOANS.now();
        });
        MainActivity main = main();
        assertTrue(await(() -> shown(main, R.id.bone_manual), 8000));
        assertTrue(texts(main).containsAll(Arrays.asList("额度审核中", "--", "预计60分钟内完成审核，请耐心等待")));
        LOANS.reviewMillis = 0;
        LOANS.loanReviewMillis = 3600000;
        Loans.Loan loan = lend(acc);
        String[][] cards = {{"借款审核中(元)", "3000", "您的借款申请正在审核，请耐心等待", "3期", "服务费50元"}, {"放款中(元)", "借款将发放至您的银行卡"},
                {"本期待还 第1/3期", "1045.00", "最后还款日 " + new SimpleDateFormat("yyyy-MM-dd").format(loan.bills.get(0).due), "立即还款", "线下还款"},
                {"已逾期1天 ", "第1/3期", "1045.00", "逾期将影响您的信用，请尽快还款"}, {"已逾期31天 ", "2075.00"}, {"已逾期1天 ", "第2/3期"},
                {"还款处理中(元)", "500.00", "共3期", "还款结果将在处理完成后通知您"}};
        int[] ids = {R.id.bone_manual, R.id.bone_manual, R.id.bone_repay, R.id.bone_overdue, R.id.bone_overdue, R.id.bone_overdue, R.id.bone_repaying};
        Runnable[] steps = {() -> { }, () -> {
            LOANS.loanReviewMillis = 0;
            LOANS.lendMillis = 3600000;
        }, () -> LOANS.lendMillis = 0, () -> LOANS.clockShift = Loans.PERIOD + 7200000, () -> LOANS.clockShift = Loans.PERIOD + 31 * Loans.DAY,
                () -> loan.bills.get(0).paid = loan.bills.get(0).amount(), () -> {
            LOANS.repayMillis = 3600000;
            acc.repayments.add(new Loans.Repayment(loan.id, 0, 500, 0, LOANS.now()));
        }};
        for (int i = 0; i < steps.length; i++) {
            change(steps[i]);
            pull(main);
            List<String> expected = Arrays.asList(cards[i]);
            assertTrue(i + " " + texts(main), await(() -> texts(main).containsAll(expected), 8000));
            for (int id : CARDS) assertEquals(i + "", id == ids[i], shown(main, id));
            assertEquals(i == 4, !shown(main, R.id.overdue_nperMsg) && shown(main, R.id.bone_overdue));
        }
        change(() -> {
            LOANS.repayMillis = 0;
            for (Loans.Bill b : loan.bills) b.paid = b.amount();
        });
        pull(main);
        assertTrue(await(() -> shown(main, R.id.webView), 8000));
        assertFalse(shown(main, R.id.contentScroll));
        WebView web = find(main.findViewById(R.id.webView), WebView.class);
        assertEquals(backend().url() + "/h5/loanShop.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof JsBridge);
        ViewGroup frame = main.findViewById(R.id.webView);
        new SyncEvent(1).eventPost();
        assertTrue(await(() -> find(frame, WebView.class) != web || frame.getChildCount() > 1, 8000));
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void bellShowsUnreadMarksReadAndOpensTheMessageCentre() throws Exception {
        Loans.Account acc = login();
        MainActivity main = main();
        ImageView bell = main.findViewById(R.id.money_msg);
        assertTrue(await(() -> bell.isShown() && drawn(bell) == R.drawable.money_ic_msg, 8000));
        tap(main, R.id.money_msg);
        started(MsgCenterActivity.class);
        assertTrue(await(() -> {
            synchronized (LOANS) {
                return acc.messages.get(0).read;
            }
        }, 8000));
        pull(main);
        assertTrue(await(() -> drawn(bell) == R.drawable.money_ic_nomsg, 8000));
    }

    static int drawn(ImageView v) {
        Drawable d = v.getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void bannerAndHelpTilesOpenTheirPages() throws Exception {
        MainActivity main = main();
        RecyclerView tiles = main.findViewById(R.id.rv_bottom);
        assertTrue(await(() -> tiles.getChildCount() == 2, 8000));
        tiles.getChildAt(1).performClick();
        assertEquals(backend().url() + "/h5/faq.html", started(WebViewActivity.class).getStringExtra("url"));
        sleep();
        ImageView banner = find(main.findViewById(R.id.bone_banner), ImageView.class);
        banner.performClick();
        assertEquals(backend().url() + "/h5/newcomer.html", started(WebViewActivity.class).getStringExtra("url"));
    }

    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root) && root.isShown()) return cls.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T hit = find(((ViewGroup) root).getChildAt(i), cls);
            if (hit != null) return hit;
        }
        return null;
    }

    @Test
    public void applyAndBorrowOpenTheirPathWithTheProduct() throws Exception {
        Loans.Account acc = login();
        authDone(acc);
        MainActivity main = main();
        assertTrue(await(() -> texts(main).contains("申请额度"), 8000));
        tap(main, R.id.apply_Amount);
        Intent details = started(BoneDetailsActivity.class);
        assertEquals(Arrays.asList("1", "DB01", "多呗借款"), Arrays.asList(details.getStringExtra("productId"),
                details.getStringExtra("productCode"), details.getStringExtra("productName")));
        granted(acc);
        pull(main);
        assertTrue(await(() -> texts(main).contains("我要借钱"), 8000));
        tap(main, R.id.apply_Amount);
        Intent borrow = started(AffirmBoneActivity.class);
        assertEquals("1", borrow.getStringExtra("productId"));
        assertEquals("多呗借款", borrow.getStringExtra("productName"));
    }

    @Test
    public void repayOnlineOpensRepayAndOfflineTheOfflinePage() throws Exception {
        Loans.Account acc = login();
        granted(acc);
        Loans.Loan loan = lend(acc);
        MainActivity main = main();
        assertTrue(await(() -> shown(main, R.id.bone_repay), 8000));
        String bill = "" + loan.bills.get(0).id;
        tap(main, R.id.repay_button);
        Intent repay = started(AffirmRepayActivity.class);
        assertEquals(Arrays.asList("" + loan.id, bill, "1"), Arrays.asList(repay.getStringExtra("borrowId"),
                repay.getStringExtra("billIds"), repay.getStringExtra("productId")));
        tap(main, R.id.repay_offline);
        assertEquals(backend().url() + "/h5/offlineRepay.html?borrowId=" + loan.id + "&billIds=" + bill + "&amount=1045.00",
                started(WebViewActivity.class).getStringExtra("url"));
        LOANS.clockShift = Loans.PERIOD + 1000;
        pull(main);
        assertTrue(await(() -> shown(main, R.id.bone_overdue), 8000));
        sleep();
        tap(main, R.id.overdueButton);
        assertEquals("" + loan.id, started(AffirmRepayActivity.class).getStringExtra("borrowId"));
        tap(main, R.id.overdue_offline);
        assertTrue(started(WebViewActivity.class).getStringExtra("url").startsWith(backend().url() + "/h5/offlineRepay.html?borrowId=" + loan.id));
    }

    static Bundle product() {
        Bundle b = new Bundle();
        b.putString("productId", Loans.PRODUCT_ID);
        b.putString("productCode", Loans.PRODUCT_CODE);
        b.putString("productName", Loans.PRODUCT_NAME);
        return b;
    }

    @Test
    public void productDetailShowsAuthGroupsOpensAnItemAndAppliesForQuota() {
        Loans.Account acc = login();
        change(() -> acc.auth.put("IDCARD", 1));
        BoneDetailsActivity d = open("/money/BoneDetailsActivity", BoneDetailsActivity.class, product());
        assertTrue(await(() -> texts(d).contains("提额认证"), 8000));
        assertTrue(texts(d).containsAll(Arrays.asList("多呗借款", "最高额度", "5000元", "服务费", "50元", "基础认证", "身份认证", "紧急联系人", "芝麻信用")));
        RecyclerView items = ((RecyclerView) d.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.rv);
        assertTrue(items.getChildAt(0).findViewById(R.id.state_1).isShown());
        assertTrue(items.getChildAt(1).findViewById(R.id.state_0).isShown());
        assertFalse(items.getChildAt(1).findViewById(R.id.state_1).isShown());

        List<String> routes = new ArrayList<>();
        ARouter.setLogger(logger(routes));
        try {
            items.getChildAt(0).performClick();
            assertTrue(await(() -> {
                for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) routes.add(String.valueOf(i.getComponent()));
                return routes.stream().anyMatch(r -> r.contains("RealNameActivity"));
            }, 8000));
        } finally {
            ARouter.setLogger(ARouter.logger);
        }

        tap(d, R.id.money_apply);
        assertTrue(await(() -> "请先完成基础认证".equals(ShadowToast.getTextOfLatestToast()), 8000));
        authDone(acc);
        tap(d, R.id.money_apply);
        Intent result = started(ApplyBoneActivity.class);
        assertEquals("1", result.getStringExtra("productId"));
        assertTrue(d.isFinishing());
        synchronized (LOANS) {
            assertEquals(2000, acc.quota);
            assertTrue(acc.quotaGranted());
        }
    }

    /** An ARouter logger that keeps its warnings (a route whose module is not in the build is one). */
    static ILogger logger(List<String> warnings) {
        return new ILogger() {
            public void showLog(boolean b) { }
            public void showStackTrace(boolean b) { }
            public void debug(String t, String m) { }
            public void info(String t, String m) { }
            public void warning(String t, String m) {
                warnings.add(m);
            }
            public void error(String t, String m) { }
            public void error(String t, String m, Throwable e) { }
            public void monitor(String m) { }
            public boolean isMonitorMode() {
                return false;
            }
            public String getDefaultTag() {
                return "ARouter";
            }
        };
    }

    @Test
    public void quotaResultShowsTheAmountAndOpensBorrowOrHome() throws Exception {
        granted(login());
        ApplyBoneActivity a = open("/money/ApplyBoneActivity", ApplyBoneActivity.class, product());
        assertTrue(await(() -> texts(a).contains("恭喜您，获得借款额度"), 8000));
        assertTrue(texts(a).containsAll(Arrays.asList("多呗借款", "3000", "借款期限", "3/6/9期", "日利率", "0.05%")));
        tap(a, R.id.money_go_bone);
        assertEquals("1", started(AffirmBoneActivity.class).getStringExtra("productId"));
        tap(a, R.id.money_home);
        started(MainActivity.class);
    }

    @Test
    public void messageCentreListsTheMessagesOrShowsNone() throws Exception {
        Loans.Account acc = login();
        change(() -> acc.notify("额度审批通过", "恭喜您获得3000元借款额度", LOANS.now()));
        MsgCenterActivity m = open("/money/MsgCenterActivity", MsgCenterActivity.class, null);
        String day = new SimpleDateFormat("MM-dd").format(new Date());
        assertTrue(await(() -> texts(m).containsAll(Arrays.asList("额度审批通过", "恭喜您获得3000元借款额度", "系统消息", day)), 8000));
        assertTrue(texts(m).indexOf("额度审批通过") < texts(m).indexOf("系统消息"));
        assertFalse(texts(m).contains("暂无消息"));
        change(acc.messages::clear);
        sleep();
        MsgCenterActivity empty = open("/money/MsgCenterActivity", MsgCenterActivity.class, null);
        assertTrue(await(() -> texts(empty).contains("暂无消息"), 8000));
        assertFalse(shown(empty, R.id.rv_msg));
    }

    @Test
    public void mainFindsTheMoneyServiceAndTheModuleLifecycleRunsAtStart() throws Exception {
        MainActivity main = main();
        java.lang.reflect.Field service = MainActivity.class.getDeclaredField("moneyService");
        service.setAccessible(true);
        assertTrue(service.get(main) instanceof GankInfoServiceImpl);
        java.lang.reflect.Field lifecycles = FrameoApplication.class.getDeclaredField("appLifecycles");
        lifecycles.setAccessible(true);
        assertTrue(((List<?>) lifecycles.get(app())).stream().anyMatch(l -> l instanceof AppLifecyclesImpl));
    }

    @Test
    public void aRevokedTokenOnHomeLogsOutAndShowsTheLoggedOutCard() {
        login();
        backend().state().revoke(UserStore.getInstance().getUser().getAccessToken());
        MainActivity main = main();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof IllegalLoginDialog, 8000));
        assertFalse(UserStore.getInstance().isLoggedIn());
        assertTrue(await(() -> texts(main).contains("最高可借(元)") && !shown(main, R.id.money_msg), 8000));
    }

    @Test
    public void quotaInReviewShowsOnResultAndHomeAndAFrozenAccountIsRefused() throws Exception {
        Loans.Account acc = login();
        authDone(acc);
        LOANS.reviewMillis = 3600000;
        BoneDetailsActivity d = open("/money/BoneDetailsActivity", BoneDetailsActivity.class, product());
        assertTrue(await(() -> texts(d).contains("提额认证"), 8000));
        tap(d, R.id.money_apply);
        ApplyBoneActivity a = start(started(ApplyBoneActivity.class));
        assertTrue(await(() -> texts(a).contains("额度审核中，请耐心等待"), 8000));
        assertTrue(texts(a).contains("0"));
        MainActivity main = main();
        assertTrue(await(() -> texts(main).contains("额度审核中"), 8000));
        change(() -> acc.frozen = true);
        change(() -> acc.quotaAppliedAt = 0);
        sleep();
        BoneDetailsActivity again = open("/money/BoneDetailsActivity", BoneDetailsActivity.class, product());
        assertTrue(await(() -> texts(again).contains("提额认证"), 8000));
        tap(again, R.id.money_apply);
        assertTrue(await(() -> "暂无可用额度".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertFalse(again.isFinishing());
    }
}
