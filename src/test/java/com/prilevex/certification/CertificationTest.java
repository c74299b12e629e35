package com.prilevex.certification;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.certification.component.service.CertificationInfoServiceImpl;
import com.prilevex.certification.mvp.ui.activity.BindCardActivity;
import com.prilevex.certification.mvp.ui.activity.ContactsActivity;
import com.prilevex.certification.mvp.ui.activity.H5AuthActivity;
import com.prilevex.certification.mvp.ui.activity.PayPasswordSettingActivity;
import com.prilevex.certification.mvp.ui.activity.RealNameActivity;
import com.prilevex.certification.mvp.ui.activity.RelationShipActivity;
import com.prilevex.certification.mvp.ui.dialog.ChooseBankDialog;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.duobei.AppHost;
import com.prilevex.duobei.mvp.ui.activity.MainActivity;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Accounts;
import backend.Loans;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The certification tab (tab 2 of Main), bank card binding, pay password setting, urgent contacts, H5 auth and the provider. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    private static final Loans LOANS = backend().state().loans;
    private static final TestScheduler TIMERS = new TestScheduler();
    private final List<Integer> pages = new ArrayList<>();

    @Subscribe
    public void onPage(PageEvent e) {
        pages.add(e.getType());
    }

    @Before
    public void setUp() {
        AppHost.reset();
        UserStore.getInstance().clearUser(app());
        RxJavaPlugins.setComputationSchedulerHandler(s -> TIMERS);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        UserStore.getInstance().clearUser(app());
        RxJavaPlugins.reset();
    }


    /** Logs a new phone in through the login screens; returns its account at the stand-in. */
    static Loans.Account login() {
        com.prilevex.my.LoginTest.login(String.format("1387%07d", new Random().nextInt(10000000)));
        synchronized (LOANS) {
            return LOANS.account(UserStore.getInstance().getUser().getUserId());
        }
    }

    static Accounts.Account user(Loans.Account a) {
        return backend().state().accounts.byUser(a.userId);
    }

    static Bundle extras(String authCode) {
        Bundle b = new Bundle();
        b.putString("authCode", authCode);
        return b;
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps again after the 1 s the no-double-click views ignore. */
    static void tapLater(Activity a, int id) throws InterruptedException {
        later();
        tap(a, id);
    }

    /** Lets 1.1 s pass on the real and the host's clocks. */
    static void later() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    static void toast(String text) {
        assertTrue(text, await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown view (under root) with this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps the list row that shows this text. */
    static void tapRow(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static int state(Loans.Account a, String code) {
        synchronized (LOANS) {
            return a.auth.getOrDefault(code, 0);
        }
    }

    @Test
    public void tabShowsGroupsProgressStatesAndBannerOpensItemsAndRefreshesOnPageEvent() {
        Loans.Account acc = login();
        synchronized (LOANS) {
            acc.auth.put("IDCARD", 1);
        }
        MainActivity main = start(MainActivity.class, new Intent().putExtra("lable", "auth"));
        assertTrue(await(() -> texts(main).contains("银行卡认证"), 8000));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("认证中心", "基础认证", "1/4", "身份认证", "紧急联系人", "运营商认证")));
        View row = withText(main.getWindow().getDecorView(), "身份认证");
        ImageView status = ((View) row.getParent()).findViewById(R.id.iv_item_status);
        assertEquals(R.drawable.certification_ic_auth_status_1, shadowOf(status.getDrawable()).getCreatedFromResId());
        assertTrue(((ViewGroup) main.findViewById(R.id.banner)).getChildCount() > 0);

        String[][] routes = {{"身份认证", RealNameActivity.class.getName()}, {"银行卡认证", BindCardActivity.class.getName()},
                {"紧急联系人", ContactsActivity.class.getName()}, {"运营商认证", H5AuthActivity.class.getName()}};
        for (String[] r : routes) {
            tapRow(main.getWindow().getDecorView(), r[0]);
            assertNotNull(started(i -> i.getComponent() != null && r[1].equals(i.getComponent().getClassName())).getStringExtra("authCode"));
        }
        synchronized (LOANS) {
            acc.auth.put("BANKCARD", 1);
        }
        new PageEvent(2).eventPost();
        assertTrue(await(() -> texts(main).contains("2/4"), 8000));
    }

    /** A page of the stand-in, as a GET brings it. */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** A user with a real name and bank data cached at the stand-in. */
    static Loans.Account cardUser() {
        Loans.Account acc = login();
        user(acc).realName = "张三";
        synchronized (LOANS) {
            java.util.Map<String, Object> bank = new java.util.HashMap<>();
            String[] kv = {"bankCode", "BOC", "bankName", "中国银行", "cardNumber", "6222020200112233445", "mobile", "13912345678"};
            for (int i = 0; i < kv.length; i += 2) bank.put(kv[i], kv[i + 1]);
            acc.certCache.put("bank", bank);
        }
        return acc;
    }

    @Test
    public void bindCardPrefillsChoosesBankSendsCodeBindsAndOpensPayPassword() throws Exception {
        Loans.Account acc = cardUser();
        BindCardActivity a = open("/certification/BindCardActivity", BindCardActivity.class, extras("BANKCARD"));
        assertTrue(await(() -> "张三".equals(text(a, R.id.tv_name)), 8000));
        assertEquals("中国银行", text(a, R.id.tv_bank));
        assertEquals("6222020200112233445", text(a, R.id.et_card_number));
        assertEquals("13912345678", text(a, R.id.et_phone));
        assertTrue(a.findViewById(R.id.ll_tips_bottom).isShown());

        tap(a, R.id.ll_bank);
        assertTrue(await(() -> ChooseBankDialog.getInstance().getDialog() != null, 8000));
        View sheet = ChooseBankDialog.getInstance().getDialog().getWindow().getDecorView();
        tapRow(sheet, "招商银行");
        sheet.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("招商银行", text(a, R.id.tv_bank));

        tapLater(a, R.id.tv_get_verified_code);
        assertTrue(await(() -> {
            TIMERS.triggerActions();
            return "剩余60秒".equals(text(a, R.id.tv_get_verified_code));
        }, 8000));
        TIMERS.advanceTimeBy(3, TimeUnit.SECONDS);
        assertTrue(await(() -> "剩余57秒".equals(text(a, R.id.tv_get_verified_code)), 8000));
        ((EditText) a.findViewById(R.id.et_verifid_code)).setText((String) acc.pendingCard.get("code"));
        tapLater(a, R.id.btn_submit);
        started(PayPasswordSettingActivity.class);
        assertTrue(await(a::isFinishing, 8000));
        assertTrue(pages.contains(2));
        synchronized (LOANS) {
            assertEquals("6222020200112233445", acc.cards.get(0).cardNo);
            assertEquals("招商银行", acc.cards.get(0).bankName);
        }
        assertEquals(1, state(acc, "BANKCARD"));
    }

    @Test
    public void bindCardChecksBankCardPhoneAndCodeAndOpensTheAgreement() throws Exception {
        Loans.Account acc = login();
        user(acc).realName = "李四";
        Bundle only = extras(null);
        only.putBoolean("onlyBindCard", true);
        BindCardActivity a = open("/certification/BindCardActivity", BindCardActivity.class, only);
        assertTrue(await(() -> "李四".equals(text(a, R.id.tv_name)), 8000));
        assertFalse(a.findViewById(R.id.ll_tips_bottom).isShown());
        tap(a, R.id.tv_get_verified_code);
        toast("请选择需要绑定银行卡的所属银行");
        tap(a, R.id.ll_bank);
        assertTrue(await(() -> ChooseBankDialog.getInstance().getDialog() != null && ChooseBankDialog.getInstance().getDialog().isShowing(), 8000));
        View sheet = ChooseBankDialog.getInstance().getDialog().getWindow().getDecorView();
        tapRow(sheet, "中国银行");
        sheet.findViewById(R.id.tv_sure).performClick();
        idle();
        tapLater(a, R.id.tv_get_verified_code);
        toast("请填写银行卡卡号");
        ((EditText) a.findViewById(R.id.et_card_number)).setText("6222020200112233446");
        tapLater(a, R.id.tv_get_verified_code);
        toast("请填写银行卡预留手机号");
        tap(a, R.id.btn_submit);
        toast("请先获取验证码");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13912345679");
        tapLater(a, R.id.tv_get_verified_code);
        assertTrue(await(() -> acc.pendingCard != null, 8000));
        ((EditText) a.findViewById(R.id.et_verifid_code)).setText("x" + acc.pendingCard.get("code"));
        tapLater(a, R.id.btn_submit);
        toast("验证码错误");
        assertFalse(a.isFinishing());
        tap(a, R.id.tv_agreement);
        assertTrue(fetch(started(WebViewActivity.class).getStringExtra("url")).contains("<title>用户授权协议</title>"));
    }

    @Test
    public void payPasswordShowsOrHidesChecksSavesAndCloses() throws Exception {
        Loans.Account acc = login();
        PayPasswordSettingActivity a = open("/certification/PayPasswordSettingActivity", PayPasswordSettingActivity.class, null);
        EditText pwd = a.findViewById(R.id.et_password), again = a.findViewById(R.id.et_password_again);
        tap(a, R.id.iv_eye);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(a, R.id.iv_eye);
        assertTrue(again.getTransformationMethod() instanceof PasswordTransformationMethod);
        pwd.setText("123456");
        again.setText("123456");
        tapLater(a, R.id.btn_submit);
        assertTrue(await(a::isFinishing, 8000));
        assertTrue(pages.contains(3));
        synchronized (LOANS) {
            assertEquals("123456", acc.payPwd);
        }
    }

    @Test
    public void payPasswordChecksInOrderAndBackAsksBeforeGivingUp() throws Exception {
        login();
        PayPasswordSettingActivity a = open("/certification/PayPasswordSettingActivity", PayPasswordSettingActivity.class, null);
        String[][] steps = {{"", "", "请输入支付密码"}, {"123456", "", "请输入确认支付密码"}, {"123456", "654321", "支付密码不一致，请重新输入"}};
        for (String[] s : steps) {
            ((EditText) a.findViewById(R.id.et_password)).setText(s[0]);
            ((EditText) a.findViewById(R.id.et_password_again)).setText(s[1]);
            tapLater(a, R.id.btn_submit);
            toast(s[2]);
        }
        for (int tv : new int[]{com.prilevex.commonres.R.id.public_tv_yes, com.prilevex.commonres.R.id.public_tv_no}) {
            a.onBackPressed();
            idle();
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PayPasswordSettingActivity");
            assertTrue(d.getDialog().isShowing());
            assertNotNull(withText(d.getDialog().getWindow().getDecorView(), "未设置支付密码将无法完成借款 是否放弃设置？"));
            d.getDialog().findViewById(tv).performClick();
            idle();
        }
        assertTrue(a.isFinishing());
    }

    /** The phone book the contacts provider serves: name and number per row, row id = index + 1. */
    public static class PhoneBook extends ContentProvider {
        static final String[][] ROWS = {{"王五", "139 0000 0001"}, {"赵六", "139-0000-0002"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            String last = uri.getLastPathSegment();
            for (int i = 0; i < ROWS.length; i++)
                if (!last.matches("\\d+") || Integer.parseInt(last) == i + 1) c.addRow(new Object[]{ROWS[i][0], ROWS[i][1]});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks a relation on RelationShipActivity and hands it back to the contacts screen. */
    static void relation(ContactsActivity a, int id, String label) throws InterruptedException {
        later();
        tap(a, id);
        Intent request = started(RelationShipActivity.class);
        RelationShipActivity r = start(request);
        assertTrue(await(() -> withText(r.getWindow().getDecorView(), label) != null, 8000));
        tapRow(r.getWindow().getDecorView(), label);
        assertTrue(r.isFinishing());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(r).getResultIntent());
        idle();
    }

    static void contact(ContactsActivity a, int id, int row) {
        tap(a, id);
        Intent pick = started(i -> Intent.ACTION_PICK.equals(i.getAction()));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "" + row)));
        idle();
    }

    @Test
    public void urgentContactsChoosesRelationsAndContactsRejectsADuplicateAndSavesWithThePhoneBook() throws Exception {
        Loans.Account acc = login();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        ContactsActivity a = open("/certification/ContactsActivity", ContactsActivity.class, extras("CONTACTS"));
        relation(a, R.id.tv_relation_1, "父母");
        contact(a, R.id.tv_contact_1, 1);
        relation(a, R.id.tv_relation_2, "朋友");
        contact(a, R.id.tv_contact_2, 1);
        assertTrue(texts(a).containsAll(java.util.Arrays.asList("父母", "朋友", "王五 13900000001")));
        tap(a, R.id.btn_submit);
        toast("紧急联系人手机号不能重复");
        contact(a, R.id.tv_contact_2, 2);
        tapLater(a, R.id.btn_submit);
        assertTrue(await(a::isFinishing, 8000));
        assertEquals(1, state(acc, "CONTACTS"));
        synchronized (LOANS) {
            assertEquals("13900000002", acc.contacts.get(1).get("contactsPhone"));
            assertTrue(acc.phoneBook.contains("赵六"));
        }
    }

    @Test
    public void h5AuthLoadsTheItemsPageClosesOnTheMatchingUrlAndTheItemIsDone() throws Exception {
        Loans.Account acc = login();
        H5AuthActivity a = open("/certification/H5AuthActivity", H5AuthActivity.class, extras("MOBILE"));
        WebView web = a.findViewById(R.id.web_view);
        assertTrue(await(() -> shadowOf(web).getLastLoadedUrl() != null, 8000));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.startsWith(backend().url() + "/h5/auth/"));
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertFalse(a.isFinishing());
        String page = fetch(url);
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page.contains("运营商认证") && link.find());
        new URL(link.group(1)).openStream().close();
        shadowOf(web).getWebViewClient().onPageStarted(web, link.group(1), null);
        assertTrue(a.isFinishing());
        assertEquals(1, state(acc, "MOBILE"));
    }

    @Test
    public void mainFindsTheCertificationInfoProvider() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField("certificationInfoService");
        f.setAccessible(true);
        assertTrue(f.get(main) instanceof CertificationInfoServiceImpl);
        assertTrue(ARouter.getInstance().build("/certification/service/CertificationnfoService").navigation() instanceof CertificationInfoServiceImpl);
    }
}
