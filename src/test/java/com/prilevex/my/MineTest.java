package com.prilevex.my;

import static com.prilevex.duobei.AppHost.app;
import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.backend;
import static com.prilevex.duobei.AppHost.idle;
import static com.prilevex.duobei.AppHost.start;
import static com.prilevex.duobei.AppHost.texts;
import static com.prilevex.my.LoginTest.accounts;
import static com.prilevex.my.LoginTest.login;
import static com.prilevex.my.LoginTest.newPhone;
import static com.prilevex.duobei.AppHost.open;
import static com.prilevex.duobei.AppHost.started;
import static com.prilevex.my.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.loadingdialog.IllegalLoginDialog;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.duobei.mvp.ui.activity.MainActivity;
import com.prilevex.my.launcher.ui.activity.ModuleMyLauncherActivity;
import com.prilevex.my.mvp.ui.activity.BankCardManagerActivity;
import com.prilevex.my.mvp.ui.activity.BindBankCardActivity;
import com.prilevex.my.mvp.ui.activity.CouponActivity;
import com.prilevex.my.mvp.ui.activity.FeedbackActivity;
import com.prilevex.my.mvp.ui.activity.ForgetPayPwdToUpdateActivity;
import com.prilevex.my.mvp.ui.activity.LoanRecordActivity;
import com.prilevex.my.mvp.ui.activity.RegisterWithLoginActivity;
import com.prilevex.my.mvp.ui.activity.RepaymentPlanActivity;
import com.prilevex.my.mvp.ui.activity.SettingActivity;
import com.prilevex.my.mvp.ui.activity.UpdatePayPwdActivity;
import com.prilevex.my.mvp.ui.activity.VersionManagerActivity;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Loans;
import cn.xiaoneng.activity.ChatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab (tab 3 of Main), Settings and logout, and the screens only their route opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private final List<Integer> syncs = new ArrayList<>();

    @Subscribe
    public void onSync(SyncEvent e) {
        syncs.add(e.getType());
    }

    @Before
    public void setUp() {
        LoginTest.begin(this);
    }

    @After
    public void tearDown() {
        LoginTest.end(this);
    }

    private static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("lable", "mine"));
        idle();
        return main;
    }

    private static String user() {
        return UserStore.getInstance().getUser().getUserId();
    }

    private static void sleep() throws InterruptedException {
        Thread.sleep(1100);
    }

    @Test
    public void loggedOutMineTabPromptsAndEveryGatedEntryOpensLogin() throws Exception {
        MainActivity main = mineTab();
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("点击登录", "开启财富新生活", "登录后查看我的还款计划")));
        assertEquals(View.GONE, main.findViewById(R.id.my_fg_mine_header_iv_setting).getVisibility());
        for (int id : new int[]{R.id.my_fg_mine_header_tv_name, R.id.my_need_login_see_mine_repay_plan, R.id.my_fg_mine_tv_coupon,
                R.id.my_fg_mine_tv_bankcard_manager, R.id.my_fg_mine_tv_help_feedback, R.id.my_fg_mine_tv_loan_record}) {
            tap(main, id);
            started(RegisterWithLoginActivity.class);
            sleep();
        }
    }

    @Test
    public void loginReloadsTheMineTabWithTheUsersName() {
        MainActivity main = mineTab();
        String mobile = newPhone();
        login(mobile);
        assertTrue(await(() -> texts(main).contains(accounts().byMobile(mobile).userName), 5000));
        assertFalse(texts(main).contains("点击登录"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_fg_mine_header_iv_setting).getVisibility());
    }

    @Test
    public void loggedInMineTabShowsNameAmountsPlansAndEachEntryOpensItsScreen() throws Exception {
        login(newPhone());
        backend.Accounts.Account account = accounts().byUser(user());
        account.realName = "张三";
        account.sex = "woman";
        Loans loans = backend().state().loans;
        synchronized (loans) {
            loans.lend(loans.account(user()), 3000, 3, 0, 0);
        }
        MainActivity main = mineTab();
        assertTrue(await(() -> texts(main).contains("张三"), 5000));
        assertTrue(texts(main).containsAll(java.util.Arrays.asList(account.userName, "¥ 1,045.00", "¥ 3,090.00", "查看更多 ›")));
        assertEquals(shadowOf(app().getResources().getDrawable(R.drawable.my_fg_mine_header_female_avatar)).getCreatedFromResId(),
                shadowOf(((ImageView) main.findViewById(R.id.my_fg_mine_header_iv_avatar)).getDrawable()).getCreatedFromResId());

        Object[][] entries = {{R.id.my_fg_mine_header_iv_setting, SettingActivity.class}, {R.id.my_fg_mine_tv_coupon, CouponActivity.class},
                {R.id.my_fg_mine_tv_bankcard_manager, BankCardManagerActivity.class}, {R.id.my_fg_mine_tv_loan_record, LoanRecordActivity.class},
                {R.id.my_fg_mine_bill_plan_more, RepaymentPlanActivity.class}, {R.id.my_fg_mine_tv_personnel_service, ChatActivity.class}};
        for (Object[] e : entries) {
            tap(main, (Integer) e[0]);
            started((Class<?>) e[1]);
        }
        tap(main, R.id.my_fg_mine_tv_help_feedback);
        assertEquals(backend().url() + "/h5/help.html", started(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void settingsShowPayPasswordStateOpenTheirScreensAndLogoutEndsTheSession() throws Exception {
        login(newPhone());
        String token = UserStore.getInstance().getUser().getAccessToken();
        SettingActivity first = open("/my/SettingActivity", SettingActivity.class);
        assertTrue(await(() -> texts(first).contains("支付密码设置"), 5000));
        tap(first, R.id.my_ac_setting_update_pay_pwd);
        started(com.prilevex.certification.mvp.ui.activity.PayPasswordSettingActivity.class);
        synchronized (backend().state().loans) {
            backend().state().loans.account(user()).payPwd = "123456";
        }
        sleep();
        MainActivity main = mineTab();
        SettingActivity s = open("/my/SettingActivity", SettingActivity.class);
        assertTrue(await(() -> texts(s).containsAll(java.util.Arrays.asList("支付密码修改", "修改")), 5000));
        tap(s, R.id.my_ac_setting_update_pay_pwd);
        assertEquals("native", started(UpdatePayPwdActivity.class).getStringExtra("UpdatePayPwdType"));
        tap(s, R.id.my_ac_setting_feedback_submit);
        started(FeedbackActivity.class);
        tap(s, R.id.my_ac_setting_version_manager);
        assertEquals(backend().url() + "/h5/version.html?versionName=" + app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName,
                started(WebViewActivity.class).getStringExtra("url"));

        syncs.clear();
        tap(s, R.id.my_ac_setting_feedback_tv_logout);
        assertTrue(await(s::isFinishing, 5000));
        assertNull(backend().state().userForToken(token));
        assertFalse(UserStore.getInstance().isLoggedIn());
        assertNull(app().getSharedPreferences("jpush", 0).getString("alias", null));
        assertEquals(Collections.singletonList(2), syncs);
        assertTrue(texts(main).contains("点击登录"));
    }

    @Test
    public void screensOnlyTheirRouteOpensShowAndDoTheirWork() throws Exception {
        VersionManagerActivity v = open("/my/VersionManagerActivity", VersionManagerActivity.class);
        assertTrue(texts(v).contains("v" + app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName));
        BindBankCardActivity b = open("/my/BindBankCardActivity", BindBankCardActivity.class);
        assertTrue(texts(b).toString(), texts(b).stream().anyMatch(t -> t.contains(b.getString(R.string.my_ac_bind_bank_card_protocol))));
        ModuleMyLauncherActivity m = start(ModuleMyLauncherActivity.class, new Intent());
        assertFalse(m.isFinishing());

        login(newPhone());
        ForgetPayPwdToUpdateActivity f = open("/my/ForgetPayPwdToUpdateActivity", ForgetPayPwdToUpdateActivity.class);
        ((EditText) f.findViewById(R.id.my_ac_forget_pay_pwd_update_et)).setText("123456");
        assertTrue(await(f::isFinishing, 5000));
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        synchronized (backend().state().loans) {
            assertEquals("123456", backend().state().loans.account(user()).payPwd);
        }
    }

    @Test
    public void aRevokedTokenEndsTheLoginWhereACallNeedsTheUser() {
        login(newPhone());
        backend().state().revoke(UserStore.getInstance().getUser().getAccessToken());
        MainActivity main = mineTab();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof IllegalLoginDialog, 5000));
        assertFalse(UserStore.getInstance().isLoggedIn());
        assertTrue(texts(main).contains("点击登录"));
    }
}
