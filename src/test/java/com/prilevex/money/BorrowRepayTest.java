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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.duobei.AppHost;
import com.prilevex.money.mvp.ui.activity.AffirmBoneActivity;
import com.prilevex.money.mvp.ui.activity.AffirmRepayActivity;
import com.prilevex.money.mvp.ui.activity.BoneSucceedActivity;
import com.prilevex.money.mvp.ui.activity.DiscountCouponActivity;
import com.prilevex.money.mvp.ui.activity.RepayFeedbackActivity;
import com.prilevex.money.mvp.ui.activity.TextActivity;
import com.prilevex.my.mvp.ui.activity.ForgetPasswordActivity;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import backend.Loans;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Confirm borrow, choose a coupon, confirm repay and the result screens, from their routes, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BorrowRepayTest {

    private static final Random RANDOM = new Random();
    private final Loans loans = backend().state().loans;
    private String user;

    @Before
    public void setUp() {
        AppHost.reset();
        UserStore.getInstance().clearUser(app());
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        ARouter.openLog();
    }

    @After
    public void tearDown() {
        loans.clockShift = 0;
        UserStore.getInstance().clearUser(app());
        RxJavaPlugins.reset();
    }

    // ---- the user's way there

    /** Logs a new phone in through both login steps, as LoginTest does. */
    private void login() {
        String mobile;
        do mobile = String.format("1386%07d", RANDOM.nextInt(10000000)); while (backend().state().accounts.byMobile(mobile) != null);
        com.prilevex.my.LoginTest.login(mobile);
        user = UserStore.getInstance().getUser().getUserId();
    }

    /**
     * A logged-in new user with the basic auth items done, one bank card and the quota applied for
     * (2000, granted at once). The certification screens (auth items, card binding) are not in the
     * build yet, so their results are set in the stand-in's state.
     */
    private void borrower(boolean payPwd) throws Exception {
        login();
        synchronized (loans) {
            Loans.Account a = loans.account(user);
            for (String[] item : Loans.AUTH_ITEMS) if (item[2].equals(Loans.AUTH_ITEMS[0][2])) a.auth.put(item[0], 1);
            a.addCard("招商银行", "6225880112345678");
        }
        call("/api/android/appApplyQuota/v1/apply", "{\"productId\":\"1\"}");
        if (payPwd) call("/api/android/appSetPayPwd/v1/add", "{\"payPwd\":\"123456\"}");
    }

    private Loans.Account account() {
        synchronized (loans) {
            return loans.account(user);
        }
    }

    /** Posts to the stand-in as the logged-in app does; the call must succeed. */
    private static JsonObject call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", UserStore.getInstance().getUser().getAccessToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject result = JsonParser.parseString(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next())
                .getAsJsonObject().getAsJsonObject("result");
        assertEquals(result.toString(), 1000, result.get("code").getAsInt());
        return result;
    }

    /** A loan taken through the stand-in's borrow call (the confirm borrow test takes one through the screen). */
    private Loans.Loan loan(int amount, int nper) throws Exception {
        call("/api/android/appSubmitBorrow/v1/submit", "{\"productId\":\"1\",\"amount\":\"" + amount + "\",\"pwd\":\"123456\",\"selectNper\":\""
                + nper + "\",\"bankId\":\"" + account().cards.get(0).id + "\",\"couponId\":0}");
        return account().openLoan();
    }

    // ---- host helpers


    private static String page(Class<?> cls) {
        return started(cls).getStringExtra("url");
    }

    /** A route was asked for: its screen started, or ARouter found no route (its module is not in the build yet). */
    private static void asked(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        assertTrue(path, await(() -> ShadowLog.getLogsForTag("ARouter::").stream().anyMatch(l -> l.msg.contains("[" + path + "]"))
                || shadowOf(app()).peekNextStartedActivity() != null && started(i -> i.getComponent().getClassName().endsWith("." + name)) != null, 5000));
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The route interceptor (real time) and NoDoubleClickButton (the host's clock) take one tap a second. */
    private static void later() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void settle() {
        await(() -> false, 300);
    }

    /** Picks a period in the deadline dialog, by its row. */
    private static void pickNper(AffirmBoneActivity a, int index) {
        tap(a, R.id.money_repayNum);
        View nper = dialog(a, "nper").getView();
        row(nper, R.id.money_rv, index).findViewById(R.id.money_content).performClick();
        nper.findViewById(R.id.money_know).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The dialog fragment shown under a tag. */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(FragmentActivity a, String tag) {
        assertTrue(tag, await(() -> showing(a, tag), 5000));
        return (T) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static boolean showing(FragmentActivity a, String tag) {
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getDialog() != null && f.getDialog().isShowing();
    }

    private static List<String> words(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(words(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static View row(View root, int list, int position) {
        return ((RecyclerView) root.findViewById(list)).getChildAt(position);
    }

    private static AffirmBoneActivity borrowScreen() {
        Bundle extras = new Bundle();
        extras.putString("productId", Loans.PRODUCT_ID);
        extras.putString("productName", Loans.PRODUCT_NAME);
        AffirmBoneActivity a = open("/money/AffirmBoneActivity", AffirmBoneActivity.class, extras);
        assertTrue(await(() -> "50".equals(text(a, R.id.serviceFee)), 5000));
        settle();
        return a;
    }

    private static Bundle repayExtras(Loans.Loan loan, Loans.Bill... bills) {
        StringBuilder ids = new StringBuilder();
        for (Loans.Bill b : bills) ids.append(ids.length() > 0 ? "," : "").append(b.id);
        Bundle extras = new Bundle();
        extras.putString("borrowId", "" + loan.id);
        extras.putString("billIds", ids.toString());
        extras.putString("productId", Loans.PRODUCT_ID);
        return extras;
    }

    private static AffirmRepayActivity repayScreen(Loans.Loan loan, Loans.Bill... bills) {
        AffirmRepayActivity a = open("/money/AffirmRepayActivity", AffirmRepayActivity.class, repayExtras(loan, bills));
        assertTrue(await(() -> text(a, R.id.oughtMoney).startsWith("¥"), 5000));
        return a;
    }

    private static void slide(AffirmBoneActivity a, boolean toMax) {
        SeekBar bar = a.findViewById(R.id.money_seekbar);
        bar.setProgress(toMax ? bar.getMax() : 0);
        idle();
    }

    private static void typePwd(DialogFragment pwd, String digits) {
        EditText et = pwd.getView().findViewById(R.id.money_et_pwd);
        et.setText("");
        et.setText(digits);
        idle();
    }

    private static String pwdError(DialogFragment pwd) {
        TextView error = pwd.getView().findViewById(R.id.error);
        await(() -> error.isShown(), 5000);
        return error.getText().toString();
    }

    private static void answer(FragmentActivity a, boolean yes) {
        DialogFragment d = dialog(a, "a");
        d.getView().findViewById(yes ? R.id.tv_yes : R.id.tv_no).performClick();
        idle();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    // ---- jobs

    @Test
    public void confirmBorrowShowsTheHintOnceTheSliderArrivalPeriodAndRepaymentPlan() throws Exception {
        borrower(true);
        AffirmBoneActivity a = borrowScreen();
        assertTrue(texts(a).containsAll(Arrays.asList(Loans.PRODUCT_NAME, "2000", "¥1950.00 ", "3期", "招商银行(尾号5678)", "1张优惠券")));
        DialogFragment hint = dialog(a, "bone");
        hint.getView().performClick();
        idle();
        assertFalse(showing(a, "bone"));

        slide(a, false);
        assertEquals("500", text(a, R.id.tv_money));
        assertEquals("¥450.00 ", text(a, R.id.arrivalAmount));
        slide(a, true);
        assertEquals("2000", text(a, R.id.tv_money));
        assertEquals("¥1950.00 ", text(a, R.id.arrivalAmount));

        tap(a, R.id.money_repayNum);
        View nper = dialog(a, "nper").getView();
        assertTrue(words(nper).containsAll(Arrays.asList("3期", "6期", "9期")));
        row(nper, R.id.money_rv, 1).findViewById(R.id.money_content).performClick();
        nper.findViewById(R.id.money_know).performClick();
        idle();
        assertEquals("6期", text(a, R.id.auNper));

        tap(a, R.id.money_plan);
        View plan = dialog(a, "repay").getView();
        double total = 0;
        for (Loans.Bill b : loans.plan(2000, 6, 0)) total += b.amount();
        assertEquals("总还款金额：¥" + Math.round(total * 100) / 100.0, ((TextView) plan.findViewById(R.id.money)).getText().toString());
        assertEquals(6, ((RecyclerView) plan.findViewById(R.id.money_rv)).getAdapter().getItemCount());
        assertTrue(words(row(plan, R.id.money_rv, 0)).contains("1/6期"));

        later();
        a.finish();
        AffirmBoneActivity again = borrowScreen();
        assertFalse(showing(again, "bone"));
    }

    @Test
    public void aCouponIsChosenOnItsPageOnlyWhenUsableAndAnAmountBelowItsLimitToasts() throws Exception {
        borrower(true);
        AffirmBoneActivity a = borrowScreen();
        slide(a, false);
        tap(a, R.id.money_discount);
        DiscountCouponActivity page = start(started(DiscountCouponActivity.class));
        View coupon = row(page.getWindow().getDecorView(), R.id.rv, 0);
        assertTrue(words(coupon).containsAll(Arrays.asList("20", "[借款券]新人借款券", "满1000元可用")));
        coupon.performClick();
        idle();
        assertFalse(page.isFinishing());

        later();
        slide(a, true);
        tap(a, R.id.money_discount);
        page = start(started(DiscountCouponActivity.class));
        row(page.getWindow().getDecorView(), R.id.rv, 0).performClick();
        idle();
        assertTrue(page.isFinishing());
        assertEquals("¥20", text(a, R.id.couponNum));
        assertEquals("¥1970.00 ", text(a, R.id.arrivalAmount));

        slide(a, false);
        assertEquals("¥20\n超出使用条件请重新选择", text(a, R.id.couponNum));
        tap(a, R.id.moeny_affirm);
        assertEquals("优惠券超出使用范围请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(showing(a, "pwd"));
    }

    @Test
    public void theCardIsChangedOrANewOneBoundAndTheCardsReload() throws Exception {
        borrower(true);
        synchronized (loans) {
            loans.account(user).addCard("建设银行", "6227001234561234");
        }
        AffirmBoneActivity a = borrowScreen();
        pickNper(a, 2);

        tap(a, R.id.money_bank);
        View bank = dialog(a, "bank").getView();
        assertTrue(words(bank).containsAll(Arrays.asList("更换银行卡", "招商银行(5678)", "推荐", "建设银行(1234)", "添加银行卡")));
        assertFalse(words(bank).contains("更多支付方式"));
        assertTrue(row(bank, R.id.money_rv, 0).findViewById(R.id.money_radio).isShown());
        row(bank, R.id.money_rv, 1).findViewById(R.id.money_click).performClick();
        idle();
        assertEquals("建设银行(尾号1234)", text(a, R.id.bankName));
        assertFalse(showing(a, "bank"));

        tap(a, R.id.money_bank);
        dialog(a, "bank").getView().findViewById(R.id.money_know).performClick();
        idle();
        asked("/certification/BindCardActivity");
        // what the card binding screen does: it binds the card and posts PageEvent(2)
        synchronized (loans) {
            loans.account(user).addCard("工商银行", "6212260000009999");
        }
        new PageEvent(2).eventPost();
        settle();
        dialog(a, "bank").dismiss();
        idle();
        later();
        tap(a, R.id.money_bank);
        assertTrue(words(dialog(a, "bank").getView()).contains("工商银行(9999)"));
    }

    @Test
    public void aPeriodDialogThatTheSystemRestoredClosesOnConfirm() throws Exception {
        borrower(true);
        ARouter.getInstance().build("/money/AffirmBoneActivity").withString("productId", Loans.PRODUCT_ID).navigation(app());
        ActivityController<AffirmBoneActivity> c = Robolectric.buildActivity(AffirmBoneActivity.class, started(AffirmBoneActivity.class)).setup();
        assertTrue(await(() -> "50".equals(text(c.get(), R.id.serviceFee)), 5000));
        tap(c.get(), R.id.money_repayNum);
        dialog(c.get(), "nper");
        c.recreate();
        dialog(c.get(), "nper").getView().findViewById(R.id.money_know).performClick();
        idle();
        assertFalse(showing(c.get(), "nper"));
    }

    @Test
    public void theAgreementsOpenTheirPagesAndTheAgreeBoxEnablesConfirm() throws Exception {
        borrower(true);
        AffirmBoneActivity a = borrowScreen();
        CheckBox agree = a.findViewById(R.id.money_checkbox);
        assertFalse(agree.isChecked());
        assertFalse(a.findViewById(R.id.moeny_affirm).isEnabled());
        agree.performClick();
        assertTrue(a.findViewById(R.id.moeny_affirm).isEnabled());
        agree.performClick();
        assertFalse(a.findViewById(R.id.moeny_affirm).isEnabled());

        tap(a, R.id.protocol);
        View list = dialog(a, "protocpl").getView();
        assertTrue(words(list).containsAll(Arrays.asList("相关协议", "《借款协议》", "《服务协议》")));
        String[] pages = {"/h5/agreement/loan.html", "/h5/agreement/service.html"};
        for (int i = 0; i < pages.length; i++) {
            row(list, R.id.money_rv, i).performClick();
            assertEquals(backend().url() + pages[i] + "?productId=1&amount=2000&nper=3", page(WebViewActivity.class));
            later();
        }
    }

    @Test
    public void withoutAPayPasswordSetNowOpensItsSettingAndTheBorrowGoesOnAfter() throws Exception {
        borrower(false);
        AffirmBoneActivity a = borrowScreen();
        pickNper(a, 1);
        ((CheckBox) a.findViewById(R.id.money_checkbox)).performClick();
        tap(a, R.id.moeny_affirm);
        DialogFragment set = dialog(a, "a");
        assertEquals(Arrays.asList("您尚未设置支付密码，完成设置即刻借款。", "以后再说", "立即设置"), words(set.getView()));
        answer(a, true);
        asked("/certification/PayPasswordSettingActivity");
        // what the pay password setting screen does: it sets the password and posts PageEvent(3)
        call("/api/android/appSetPayPwd/v1/add", "{\"payPwd\":\"123456\"}");
        new PageEvent(3).eventPost();
        settle();

        later();
        tap(a, R.id.moeny_affirm);
        answer(a, true);
        typePwd(dialog(a, "pwd"), "123456");
        page(WebViewActivity.class);
        // the reloaded screen borrows the period it shows
        assertEquals(account().openLoan().nper + "期", text(a, R.id.auNper));
    }

    @Test
    public void theStudentQuestionThenAWrongPasswordErrsInTheDialogAndTheRightOneBorrows() throws Exception {
        borrower(true);
        AffirmBoneActivity a = borrowScreen();
        ((CheckBox) a.findViewById(R.id.money_checkbox)).performClick();
        tap(a, R.id.moeny_affirm);
        assertEquals(Arrays.asList("借贷服务不向学生群体提供，请您确认身份", "是，取消借款", "不是，继续借款"), words(dialog(a, "a").getView()));
        answer(a, false);
        assertFalse(showing(a, "pwd"));

        later();
        tap(a, R.id.moeny_affirm);
        answer(a, true);
        DialogFragment pwd = dialog(a, "pwd");
        pwd.getView().findViewById(R.id.money_remenber).performClick();
        started(ForgetPasswordActivity.class);
        typePwd(pwd, "654321");
        assertEquals("支付密码错误，请重新输入", pwdError(pwd));
        assertNull(account().openLoan());

        typePwd(pwd, "123456");
        String result = page(WebViewActivity.class);
        assertTrue(a.isFinishing());
        Loans.Loan loan = account().openLoan();
        assertEquals(backend().url() + "/h5/borrowResult.html?borrowId=" + loan.id, result);
        assertEquals(Arrays.asList(2000, 3, account().cards.get(0).id), Arrays.asList(loan.amount, loan.nper, loan.cardId));
    }

    @Test
    public void confirmRepayShowsTheDueAndBillsTakesARepayCouponAndPaysAfterAWrongPassword() throws Exception {
        borrower(true);
        Loans.Loan loan = loan(1000, 3);
        Loans.Bill first = loan.bills.get(0), second = loan.bills.get(1);
        AffirmRepayActivity a = repayScreen(loan, first, second);
        String due = money(first.left() + second.left());
        assertTrue(texts(a).containsAll(Arrays.asList("确认还钱", "¥" + due, due, "共2期", "1张可用", "招商银行(尾号5678)")));
        tap(a, R.id.showNper);
        assertTrue(texts(a).containsAll(Arrays.asList("第1期 ¥" + money(first.left()), "第2期 ¥" + money(second.left()))));
        tap(a, R.id.showNper);
        assertFalse(texts(a).contains("第1期 ¥" + money(first.left())));

        tap(a, R.id.couponNum);
        DiscountCouponActivity page = start(started(DiscountCouponActivity.class));
        View coupon = row(page.getWindow().getDecorView(), R.id.rv, 0);
        assertTrue(words(coupon).containsAll(Arrays.asList("10", "[还款券]新人还款券", "满100元可用")));
        coupon.performClick();
        idle();
        assertTrue(page.isFinishing());
        assertEquals("¥10", text(a, R.id.couponNum));

        ((EditText) a.findViewById(R.id.repayAmount)).setText("200");
        tap(a, R.id.money_affirm);
        DialogFragment pwd = dialog(a, "pwd");
        typePwd(pwd, "654321");
        assertEquals("支付密码错误，请重新输入", pwdError(pwd));
        typePwd(pwd, "123456");
        assertEquals(backend().url() + "/h5/repayResult.html?amount=200.00", page(WebViewActivity.class));
        assertTrue(a.isFinishing());
        synchronized (loans) {
            assertEquals(200, first.paid, 0.001);
            Loans.Repayment r = account().repayments.get(0);
            assertEquals(Arrays.asList(200.0, 10.0), Arrays.asList(r.amount, r.couponAmount));
        }
    }

    @Test
    public void thePaymentMethodsOfferAlipayThroughItsPageAndACardSetsTheCard() throws Exception {
        borrower(true);
        synchronized (loans) {
            loans.account(user).addCard("建设银行", "6227001234561234");
        }
        Loans.Loan loan = loan(1000, 3);
        Loans.Bill first = loan.bills.get(0);
        AffirmRepayActivity a = repayScreen(loan, first);
        tap(a, R.id.bankName);
        View methods = dialog(a, "bank").getView();
        assertTrue(words(methods).containsAll(Arrays.asList("选择支付方式", "招商银行(5678)", "建设银行(1234)", "更多支付方式")));
        methods.findViewById(R.id.more).performClick();
        idle();
        assertTrue(words(methods).containsAll(Arrays.asList("支付宝", "支付宝快捷还款")));
        row(methods, R.id.money_rv, 2).findViewById(R.id.money_click).performClick();
        assertEquals(backend().url() + "/h5/repay.html?borrowId=" + loan.id + "&billIds=" + first.id + "&amount=" + money(first.left()),
                page(WebViewActivity.class));
        assertEquals("招商银行(尾号5678)", text(a, R.id.bankName));

        later();
        tap(a, R.id.bankName);
        row(dialog(a, "bank").getView(), R.id.money_rv, 1).findViewById(R.id.money_click).performClick();
        idle();
        assertEquals("建设银行(尾号1234)", text(a, R.id.bankName));
        tap(a, R.id.money_affirm);
        typePwd(dialog(a, "pwd"), "123456");
        page(WebViewActivity.class);
        synchronized (loans) {
            assertEquals(account().cards.get(1).id, account().repayments.get(0).cardId);
            assertTrue(first.paid());
        }
    }

    @Test
    public void repayFeedbackTextAndBorrowResultScreensShowTheirTexts() {
        RepayFeedbackActivity feedback = open("/money/RepayFeedbackActivity", RepayFeedbackActivity.class, null);
        assertTrue(texts(feedback).containsAll(Arrays.asList("还款反馈", "还款已提交", "还款结果将以消息通知您，请留意消息中心")));
        TextActivity text = start(TextActivity.class, new Intent(app(), TextActivity.class));
        assertTrue(texts(text).containsAll(Arrays.asList("借款说明", "完成基础认证并申请额度后，即可在额度内借款，按期还款可提升信用。")));
        BoneSucceedActivity done = start(BoneSucceedActivity.class, new Intent(app(), BoneSucceedActivity.class));
        assertTrue(texts(done).containsAll(Arrays.asList("借款结果", "借款申请已提交", "审核通过后将放款至您的银行卡，请留意消息通知")));
    }

    // ---- rules and error paths

    @Test
    public void theRepayAmountFieldKeepsTwoDecimalsNoLeadingZeroAndStaysWithinTheDue() throws Exception {
        borrower(true);
        Loans.Loan loan = loan(1000, 3);
        AffirmRepayActivity a = repayScreen(loan, loan.bills.get(0));
        EditText amount = a.findViewById(R.id.repayAmount);
        String[][] typed = {{"12.345", "12.34"}, {"12.3456", "12.34"}, {"05", "0"}, {"", "0"}, {".", "0."},
                {"5000", money(loan.bills.get(0).left())}, {"5000.123", money(loan.bills.get(0).left())}};
        for (String[] t : typed) {
            amount.setText(t[0]);
            assertEquals(t[0], t[1], amount.getText().toString());
        }
        String[][] refused = {{"0", "最低还款金额不可为0"}, {"99.99", "最低还款金额不可少于100"}};
        for (String[] r : refused) {
            amount.setText(r[0]);
            later();
            tap(a, R.id.money_affirm);
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(showing(a, "pwd"));
    }

    @Test
    public void aDueOfAtMost100MustBePaidInFullAndASettledBillIsRefused() throws Exception {
        borrower(true);
        Loans.Loan loan = loan(1000, 3);
        Loans.Bill first = loan.bills.get(0);
        double rest = 60;
        call("/api/android/appSubmitRepay/v1/submit", String.format("{\"borrowId\":\"%d\",\"billIds\":\"%d\",\"cardId\":\"%d\",\"couponId\":0,"
                + "\"payPwd\":\"123456\",\"actualAmount\":%s,\"repaymentAmount\":\"%s\"}", loan.id, first.id, loan.cardId,
                money(first.left() - rest), money(first.left() - rest)));
        AffirmRepayActivity a = repayScreen(loan, first);
        assertTrue(texts(a).contains("暂无可用"));
        ((EditText) a.findViewById(R.id.repayAmount)).setText("50");
        tap(a, R.id.money_affirm);
        assertEquals("最低还款金额不可少于应还金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.repayAmount)).setText(money(rest));
        later();
        tap(a, R.id.money_affirm);
        typePwd(dialog(a, "pwd"), "123456");
        page(WebViewActivity.class);
        assertTrue(first.paid());

        later();
        AffirmRepayActivity settled = open("/money/AffirmRepayActivity", AffirmRepayActivity.class, repayExtras(loan, first));
        assertTrue(await(() -> "账单不存在或已结清".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("", text(settled, R.id.oughtMoney));
        ((EditText) settled.findViewById(R.id.repayAmount)).setText("50");
        tap(settled, R.id.money_affirm);
        assertEquals("账单不存在或已结清", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void borrowRefusalsOtherThanThePasswordToastAndAnOpenLoanKeepsTheScreenEmpty() throws Exception {
        borrower(true);
        AffirmBoneActivity a = borrowScreen();
        tap(a, R.id.money_discount);
        DiscountCouponActivity page = start(started(DiscountCouponActivity.class));
        row(page.getWindow().getDecorView(), R.id.rv, 0).performClick();
        idle();
        ((CheckBox) a.findViewById(R.id.money_checkbox)).performClick();
        tap(a, R.id.moeny_affirm);
        answer(a, true);
        loans.clockShift = 31 * Loans.DAY;
        DialogFragment pwd = dialog(a, "pwd");
        typePwd(pwd, "123456");
        assertTrue(await(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(pwd.getView().findViewById(R.id.error).isShown());
        assertFalse(a.isFinishing());
        assertNull(account().openLoan());

        loans.clockShift = 0;
        loan(1000, 3);
        later();
        AffirmBoneActivity blocked = open("/money/AffirmBoneActivity", AffirmBoneActivity.class, a.getIntent().getExtras());
        assertTrue(await(() -> "您有未结清的借款".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("0", text(blocked, R.id.serviceFee));
    }
}
