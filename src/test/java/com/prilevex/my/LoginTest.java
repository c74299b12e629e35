package com.prilevex.my;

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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.model.UserBean;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.duobei.AppHost;
import com.prilevex.my.mvp.ui.activity.CodeVerifyActivity;
import com.prilevex.my.mvp.ui.activity.RegisterWithLoginActivity;
import com.prilevex.my.mvp.ui.dialog.AuthCodeDialog;
import com.prilevex.my.mvp.ui.widget.CodeInputEditText;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Accounts;
import cn.xiaoneng.uiapi.Ntalker;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login step 1 (phone, image code) and step 2 (SMS code), from their routes, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static final TestScheduler TIMERS = new TestScheduler();
    private static final java.util.Random RANDOM = new java.util.Random();
    final List<Integer> syncs = new ArrayList<>();

    @Subscribe
    public void onSync(SyncEvent e) {
        syncs.add(e.getType());
    }

    /** Per test: a logged-out app, timers in the test's hand, a watcher of SyncEvents. */
    @Before
    public void setUp() {
        begin(this);
    }

    @After
    public void tearDown() {
        end(this);
    }

    static void begin(Object watcher) {
        AppHost.reset();
        backend().state().accounts.captchaAlways = false;
        UserStore.getInstance().clearUser(app());
        RxJavaPlugins.setComputationSchedulerHandler(s -> TIMERS);
        EventBus.getDefault().register(watcher);
    }

    static void end(Object watcher) {
        EventBus.getDefault().unregister(watcher);
        UserStore.getInstance().clearUser(app());
        backend().state().accounts.captchaAlways = false;
        RxJavaPlugins.reset();
    }

    /** A phone number no test used before. */
    static String newPhone() {
        String mobile;
        do mobile = String.format("1385%07d", RANDOM.nextInt(10000000)); while (accounts().byMobile(mobile) != null);
        return mobile;
    }

    static Accounts accounts() {
        return backend().state().accounts;
    }


    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static AuthCodeDialog captchaDialog() {
        assertTrue(await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AuthCodeDialog && d.isShowing()) return true;
            return false;
        }, 5000));
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AuthCodeDialog && d.isShowing()) return (AuthCodeDialog) d;
        return null;
    }

    /** Types a code key by key, first deleting what is there. */
    static void type(CodeVerifyActivity c, String code) {
        EditText et = ((CodeInputEditText) c.findViewById(R.id.my_ac_code_verify_edit_text)).getEditText();
        while (et.length() > 0) et.setText(et.getText().subSequence(0, et.length() - 1));
        for (int i = 1; i <= code.length(); i++) et.setText(code.substring(0, i));
        idle();
    }

    static String wrong(String code) {
        return "0000".equals(code) ? "1111" : "0000";
    }

    /** Step 1 with a phone: the code goes out and the verify screen opens. */
    static CodeVerifyActivity stepOne(String mobile) {
        RegisterWithLoginActivity a = open("/my/RegisterWithLoginActivity", RegisterWithLoginActivity.class);
        ((EditText) a.findViewById(R.id.my_ac_register_login_et_mobile)).setText(mobile);
        tap(a, R.id.my_ac_register_login_tv_submit);
        return start(started(CodeVerifyActivity.class));
    }

    /** Logs a phone in through both steps. */
    public static void login(String mobile) {
        CodeVerifyActivity c = stepOne(mobile);
        type(c, accounts().sms(mobile, Accounts.LOGIN));
        assertTrue(await(c::isFinishing, 8000));
    }

    @Test
    public void stepOneChecksThePhoneSendsTheCodeWithoutCaptchaAndOpensVerify() {
        RegisterWithLoginActivity a = open("/my/RegisterWithLoginActivity", RegisterWithLoginActivity.class);
        EditText phone = a.findViewById(R.id.my_ac_register_login_et_mobile);
        phone.setText("2385");
        tap(a, R.id.my_ac_register_login_tv_submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.my_ac_register_login_protocol);
        assertEquals(backend().url() + "/h5/protocol.html", started(WebViewActivity.class).getStringExtra("url"));

        String mobile = newPhone();
        phone.setText(mobile);
        tap(a, R.id.my_ac_register_login_tv_submit);
        Intent verify = started(CodeVerifyActivity.class);
        assertEquals(mobile, verify.getStringExtra("LoginMobile"));
        assertEquals("/my/RegisterWithLoginActivity", verify.getStringExtra("RouterActivityFromLogin"));
        assertNotNull(accounts().sms(mobile, Accounts.LOGIN));
        assertNull(accounts().captcha(mobile, Accounts.LOGIN));
        assertTrue(a.isFinishing());
    }

    @Test
    public void stepOneWithCaptchaShowsReloadsChecksItThenSendsTheCode() throws Exception {
        accounts().captchaAlways = true;
        String mobile = newPhone();
        RegisterWithLoginActivity a = open("/my/RegisterWithLoginActivity", RegisterWithLoginActivity.class);
        ((EditText) a.findViewById(R.id.my_ac_register_login_et_mobile)).setText(mobile);
        tap(a, R.id.my_ac_register_login_tv_submit);
        AuthCodeDialog d = captchaDialog();
        ImageView image = d.findViewById(R.id.my_dialog_img_auth_code_content);
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 0);
        String first = accounts().captcha(mobile, Accounts.LOGIN);
        image.performClick();
        assertTrue(await(() -> !first.equals(accounts().captcha(mobile, Accounts.LOGIN)), 5000));
        assertTrue(d.isShowing());

        String captcha = accounts().captcha(mobile, Accounts.LOGIN);
        EditText input = d.findViewById(R.id.my_dialog_et_auth_code_content);
        input.setText(wrong(captcha));
        d.findViewById(R.id.my_dialog_auth_code_comfirm).performClick();
        TextView error = d.findViewById(R.id.public_dialog_auth_code_error_msg);
        assertTrue(await(() -> "图形验证码错误".equals(error.getText().toString()), 5000));
        assertNull(accounts().sms(mobile, Accounts.LOGIN));

        Thread.sleep(600);
        input.setText(captcha);
        d.findViewById(R.id.my_dialog_auth_code_comfirm).performClick();
        assertEquals(mobile, started(CodeVerifyActivity.class).getStringExtra("LoginMobile"));
        assertNotNull(accounts().sms(mobile, Accounts.LOGIN));
        assertFalse(d.isShowing());
    }

    @Test
    public void stepTwoCountsDownRefusesAWrongCodeAndRegistersANewPhone() {
        String mobile = newPhone();
        CodeVerifyActivity c = stepOne(mobile);
        assertTrue(texts(c).contains("60s"));
        assertTrue(texts(c).contains("验证码已发送至 " + mobile));
        TIMERS.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        assertTrue(texts(c).contains("57s"));
        assertFalse(texts(c).contains("验证码已发送至 " + mobile));

        String code = accounts().sms(mobile, Accounts.LOGIN);
        type(c, wrong(code));
        assertTrue(await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(c.isFinishing());
        assertFalse(UserStore.getInstance().isLoggedIn());

        type(c, code);
        assertTrue(await(c::isFinishing, 8000));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Accounts.Account account = accounts().byMobile(mobile);
        UserBean user = UserStore.getInstance().getUser();
        assertEquals(account.userId, user.getUserId());
        assertEquals(mobile, user.getMobile());
        assertEquals(account.userId, backend().state().userForToken(user.getAccessToken()).userId);
        assertNotNull(user.getRefreshToken());
        assertEquals(account.userId, app().getSharedPreferences("jpush", 0).getString("alias", null));
        assertTrue(await(() -> app().getSharedPreferences("jpush", 0).getString("rid", "x").equals(account.registrationId), 5000));
        assertEquals(account.userName, Ntalker.getBaseInstance().getUserName());
        assertEquals(java.util.Collections.singletonList(1), syncs);
    }

    @Test
    public void stepTwoLogsAKnownPhoneIn() {
        String mobile = newPhone();
        login(mobile);
        UserStore.getInstance().clearUser(app());
        AppHost.reset();
        CodeVerifyActivity c = stepOne(mobile);
        String code = accounts().sms(mobile, Accounts.LOGIN);
        ((CodeInputEditText) c.findViewById(R.id.my_ac_code_verify_edit_text)).getEditText().setText(wrong(code));
        assertTrue(await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        type(c, code);
        assertTrue(await(c::isFinishing, 8000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(accounts().byMobile(mobile).userId, UserStore.getInstance().getUser().getUserId());
    }

    @Test
    public void stepTwoResendAsksForTheCaptchaAndBackReturnsToStepOne() throws Exception {
        String mobile = newPhone();
        CodeVerifyActivity c = stepOne(mobile);
        String first = accounts().sms(mobile, Accounts.LOGIN);
        tap(c, R.id.my_ac_code_verify_count_down);
        assertNull(accounts().captcha(mobile, Accounts.LOGIN));
        TIMERS.advanceTimeBy(60, TimeUnit.SECONDS);
        idle();
        assertTrue(texts(c).contains("重新获取"));

        Thread.sleep(600);
        tap(c, R.id.my_ac_code_verify_count_down);
        AuthCodeDialog d = captchaDialog();
        ((EditText) d.findViewById(R.id.my_dialog_et_auth_code_content)).setText(accounts().captcha(mobile, Accounts.LOGIN));
        d.findViewById(R.id.my_dialog_auth_code_comfirm).performClick();
        assertTrue(await(() -> !d.isShowing(), 5000));
        assertNotEquals(first, accounts().sms(mobile, Accounts.LOGIN));
        assertTrue(texts(c).contains("60s"));

        Thread.sleep(1100);
        c.onBackPressed();
        started(RegisterWithLoginActivity.class);
        assertTrue(c.isFinishing());
    }

    @Test
    public void fiveWrongCodesVoidTheSmsCode() {
        String mobile = newPhone();
        CodeVerifyActivity c = stepOne(mobile);
        String code = accounts().sms(mobile, Accounts.LOGIN);
        for (int i = 0; i < 5; i++) {
            int shown = ShadowToast.shownToastCount();
            type(c, wrong(code));
            assertTrue(await(() -> ShadowToast.shownToastCount() > shown, 5000));
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        }
        type(c, code);
        assertTrue(await(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(UserStore.getInstance().isLoggedIn());
    }
}
