package com.prilevex.my;

import static com.prilevex.duobei.AppHost.app;
import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.backend;
import static com.prilevex.duobei.AppHost.idle;
import static com.prilevex.duobei.AppHost.start;
import static com.prilevex.duobei.AppHost.texts;
import static com.prilevex.my.LoginTest.TIMERS;
import static com.prilevex.my.LoginTest.accounts;
import static com.prilevex.my.LoginTest.captchaDialog;
import static com.prilevex.my.LoginTest.login;
import static com.prilevex.my.LoginTest.newPhone;
import static com.prilevex.duobei.AppHost.open;
import static com.prilevex.duobei.AppHost.started;
import static com.prilevex.my.LoginTest.tap;
import static com.prilevex.my.LoginTest.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.duobei.mvp.ui.activity.MainActivity;
import com.prilevex.money.mvp.ui.activity.AffirmRepayActivity;
import com.prilevex.my.mvp.ui.activity.BankCardManagerActivity;
import com.prilevex.my.mvp.ui.activity.CouponActivity;
import com.prilevex.my.mvp.ui.activity.FeedbackActivity;
import com.prilevex.my.mvp.ui.activity.ForgetPasswordActivity;
import com.prilevex.my.mvp.ui.activity.LoanDetailActivity;
import com.prilevex.my.mvp.ui.activity.LoanRecordActivity;
import com.prilevex.my.mvp.ui.activity.RepaymentPlanActivity;
import com.prilevex.my.mvp.ui.activity.UpdatePayPwdActivity;
import com.prilevex.my.mvp.ui.dialog.AuthCodeDialog;
import com.prilevex.my.mvp.ui.fragment.RepaymentPlanListFragment;
import com.prilevex.my.mvp.ui.widget.CodeInputEditText;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.Accounts;
import backend.Loans;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The account screens of the Mine tab (pay password, feedback, coupons, cards, records, plan), logged in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /** Paths ARouter found no route for (the certification module is not in the build yet). */
    private static final List<String> lost = new CopyOnWriteArrayList<>();
    private final LoginTest watcher = new LoginTest();
    private String mobile;

    @Before
    public void setUp() {
        LoginTest.begin(watcher);
        lost.clear();
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                lost.add(message);
            }
        });
        login(mobile = newPhone());
    }

    @After
    public void tearDown() {
        ARouter.setLogger(new DefaultLogger());
        Loans l = loans();
        l.clockShift = l.repayMillis = l.lendMillis = 0;
        LoginTest.end(watcher);
    }

    private static Loans loans() {
        return backend().state().loans;
    }

    private static Loans.Account account() {
        return loans().account(UserStore.getInstance().getUser().getUserId());
    }

    private static Loans.Loan borrow(int amount, int nper) {
        synchronized (loans()) {
            Loans.Account a = account();
            if (a.cards.isEmpty()) a.addCard("招商银行", "6225880012341111");
            return loans().lend(a, amount, nper, 0, a.cards.get(0).id);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openWith(String path, Class<T> cls, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation(app());
        return (T) start(started(cls));
    }

    /** The route was asked for: its screen started, or ARouter found no route for it. */
    private static void asked(String path, String screen) {
        assertTrue(path, await(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + screen)) return true;
            return lost.stream().anyMatch(m -> m.contains("[" + path + "]"));
        }, 5000));
        lost.clear();
    }

    private static void lay(Activity a) {
        lay(a.getWindow().getDecorView());
    }

    private static void lay(View d) {
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        idle();
    }

    private static List<String> textsIn(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(textsIn(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The rows a recycler shows, once it shows at least n. */
    private static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        assertTrue(await(() -> {
            lay(root.getRootView());
            return rv.getChildCount() >= n;
        }, 5000));
        return rv;
    }

    private static void sleep() throws InterruptedException {
        Thread.sleep(1100);
    }

    private static void toast(String text) {
        assertTrue(text + " / " + ShadowToast.getTextOfLatestToast(), await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    private static void typeCode(Activity a, int id, String code) {
        EditText et = ((CodeInputEditText) a.findViewById(id)).getEditText();
        while (et.length() > 0) et.setText(et.getText().subSequence(0, et.length() - 1));
        for (int i = 1; i <= code.length(); i++) et.setText(code.substring(0, i));
        idle();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        assertTrue(tag, await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null, 5000));
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", UserStore.getInstance().getUser().getAccessToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static void setPayPwd(String pwd) {
        synchronized (loans()) {
            account().payPwd = pwd;
        }
    }

    private static String payPwd() {
        synchronized (loans()) {
            return account().payPwd;
        }
    }

    @Test
    public void changePayPasswordChecksTheOldOneSavesTheNewOneAndBackReturnsToTheOldStep() throws Exception {
        setPayPwd("123456");
        UpdatePayPwdActivity u = openWith("/my/UpdatePayPwdActivity", UpdatePayPwdActivity.class, "UpdatePayPwdType", "native");
        EditText et = u.findViewById(R.id.my_ac_update_pay_pwd_et);
        et.setText("111111");
        assertTrue(await(() -> texts(u).contains("支付密码错误，请重新输入"), 5000));
        assertTrue(texts(u).contains("请输入原支付密码"));
        et.setText("123456");
        assertTrue(await(() -> texts(u).contains("请设置新的支付密码"), 5000));
        u.onBackPressed();
        assertTrue(texts(u).contains("请输入原支付密码"));
        assertFalse(u.isFinishing());
        et.setText("123456");
        assertTrue(await(() -> texts(u).contains("请设置新的支付密码"), 5000));
        et.setText("654321");
        assertTrue(await(u::isFinishing, 5000));
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", payPwd());

        sleep();
        UpdatePayPwdActivity again = openWith("/my/UpdatePayPwdActivity", UpdatePayPwdActivity.class, "UpdatePayPwdType", "native");
        tap(again, R.id.my_ac_update_pay_pwd_forget);
        assertEquals("/my/UpdatePayPwdActivity", started(ForgetPasswordActivity.class).getStringExtra("RouterActivityFromUpdatePayPwd"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void forgotPayPasswordPassesTheImageCodeAndTheSmsCodeThenSetsANewOne() throws Exception {
        setPayPwd("123456");
        accounts().captchaAlways = true;
        ForgetPasswordActivity f = openWith("/my/ForgetPasswordActivity", ForgetPasswordActivity.class, "RouterActivityFromUpdatePayPwd", "/my/UpdatePayPwdActivity");
        assertTrue(texts(f).contains("请输入手机 " + mobile + " 收到的4位验证码"));
        AuthCodeDialog d = captchaDialog();
        assertTrue(((android.widget.ImageView) d.findViewById(R.id.my_dialog_img_auth_code_content)).getDrawable() != null);
        String captcha = accounts().captcha(mobile, Accounts.FORGET_PAY_PWD);
        EditText input = d.findViewById(R.id.my_dialog_et_auth_code_content);
        input.setText(wrong(captcha));
        d.findViewById(R.id.my_dialog_auth_code_comfirm).performClick();
        TextView error = d.findViewById(R.id.public_dialog_auth_code_error_msg);
        assertTrue(await(() -> "图形验证码错误".equals(error.getText().toString()), 5000));
        assertNull(accounts().sms(mobile, Accounts.FORGET_PAY_PWD));

        Thread.sleep(600);
        input.setText(captcha);
        d.findViewById(R.id.my_dialog_auth_code_comfirm).performClick();
        assertTrue(await(() -> !d.isShowing() && accounts().sms(mobile, Accounts.FORGET_PAY_PWD) != null, 5000));
        assertTrue(await(() -> {
            TIMERS.triggerActions();
            return texts(f).contains("60s");
        }, 5000));
        TIMERS.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(await(() -> texts(f).contains("59s"), 5000));

        String sms = accounts().sms(mobile, Accounts.FORGET_PAY_PWD);
        typeCode(f, R.id.my_ac_forget_pwd_edit_text, wrong(sms));
        toast("验证码错误");
        assertFalse(f.isFinishing());
        typeCode(f, R.id.my_ac_forget_pwd_edit_text, sms);
        Intent next = started(UpdatePayPwdActivity.class);
        assertEquals("new", next.getStringExtra("UpdatePayPwdType"));
        assertTrue(f.isFinishing());
        UpdatePayPwdActivity u = start(next);
        assertTrue(texts(u).contains("请设置新的支付密码"));
        ((EditText) u.findViewById(R.id.my_ac_update_pay_pwd_et)).setText("888888");
        assertTrue(await(u::isFinishing, 5000));
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("888888", payPwd());
    }

    @Test
    public void feedbackNeedsTenCharactersTakesUpToThreePhotosAndSendsThemWithTheText() throws Exception {
        MatrixCursor media = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (int i = 0; i < 4; i++) {
            File jpg = new File(app().getCacheDir(), "photo" + i + ".jpg");
            ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
            media.addRow(new Object[]{jpg.getAbsolutePath()});
        }
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return media;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        FeedbackActivity f = open("/my/FeedbackActivity", FeedbackActivity.class);
        EditText content = f.findViewById(R.id.my_ac_feedback_ev_content);
        content.setText("太慢了");
        assertTrue(texts(f).contains("3/200"));
        tap(f, R.id.my_ac_feedback_tv_submit);
        assertEquals("反馈内容不能少于10个字", ShadowToast.getTextOfLatestToast());

        tap(f, R.id.my_ac_feedback_iv_add);
        Intent pick = started(MultiImageSelectorActivity.class);
        MultiImageSelectorActivity picker = start(pick);
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        lay(picker);
        for (int i = 0; i < 4; i++) list.performItemClick(list.getChildAt(i), i, i);
        assertEquals("最多选择3张图片", ShadowToast.getTextOfLatestToast());
        for (View b : buttons(picker)) if ("完成".contentEquals(((Button) b).getText())) b.performClick();
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        int[] roots = {R.id.my_ac_feedback_photo_root_first, R.id.my_ac_feedback_photo_root_secord, R.id.my_ac_feedback_photo_root_third};
        for (int id : roots) assertEquals(View.VISIBLE, f.findViewById(id).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.my_ac_feedback_iv_add_root).getVisibility());
        tap(f, R.id.my_ac_feedback_delete_photo_second);
        assertEquals(View.GONE, f.findViewById(roots[1]).getVisibility());
        assertEquals(View.VISIBLE, f.findViewById(R.id.my_ac_feedback_iv_add_root).getVisibility());

        content.setText("还款页面加载太慢了，希望优化一下");
        tap(f, R.id.my_ac_feedback_tv_submit);
        assertTrue(await(f::isFinishing, 8000));
        List<Map<String, String>> stored = accounts().byMobile(mobile).feedback;
        assertEquals("还款页面加载太慢了，希望优化一下", stored.get(0).get("detail"));
        String[] urls = stored.get(0).get("images").split(",");
        assertEquals(2, urls.length);
        for (String url : urls) assertTrue(url, url.startsWith(backend().url() + "/static/upload/"));
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), cls);
            if (f != null) return f;
        }
        return null;
    }

    private static List<View> buttons(Activity a) {
        List<View> out = new ArrayList<>();
        ViewGroup root = (ViewGroup) find(a.getWindow().getDecorView(), ListView.class).getParent();
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof Button) out.add(root.getChildAt(i));
        return out;
    }

    @Test
    public void couponsShowUsableAndUnusableTicketsWithTheirLimitsOrTheNoDataView() throws Exception {
        synchronized (loans()) {
            Loans.Account a = account();
            a.coupons.get(1).usedAt = loans().now();
            a.coupons.add(new Loans.Coupon(9001, 2, 5, 0, "还款立减券", loans().now()));
        }
        CouponActivity c = open("/my/CouponActivity", CouponActivity.class);
        RecyclerView rv = rows(c.getWindow().getDecorView(), R.id.my_ac_coupon_recycler_view, 3);
        assertEquals(Arrays.asList("20", "借款券新人借款券", "满1000元可用"), textsIn(rv.getChildAt(0)).subList(0, 3));
        assertEquals(Arrays.asList("10", "还款券新人还款券", "满100元可用"), textsIn(rv.getChildAt(1)).subList(0, 3));
        assertEquals(Arrays.asList("5", "还款券还款立减券", "无限制"), textsIn(rv.getChildAt(2)).subList(0, 3));
        int[] unusable = {View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 3; i++) assertEquals(unusable[i], rv.getChildAt(i).findViewById(R.id.my_item_ac_coupon_unuser_logo).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.my_ac_coupon_ll_no_data).getVisibility());

        synchronized (loans()) {
            account().coupons.clear();
        }
        sleep();
        CouponActivity empty = open("/my/CouponActivity", CouponActivity.class);
        assertTrue(await(() -> empty.findViewById(R.id.my_ac_coupon_ll_no_data).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void bankCardsShowTheMainCardSetAnotherMainDeleteWithThePayPasswordAndReloadOnPageEvent() throws Exception {
        setPayPwd("123456");
        synchronized (loans()) {
            Loans.Account a = account();
            a.addCard("招商银行", "6225880012341111");
            a.addCard("工商银行", "6222020012342222");
            a.addCard("建设银行", "6217000012343333");
        }
        BankCardManagerActivity b = open("/my/BankCardManagerActivity", BankCardManagerActivity.class);
        RecyclerView rv = rows(b.getWindow().getDecorView(), R.id.my_ac_bank_card_manager_recycler_view, 3);
        assertEquals(Arrays.asList("招商银行(主卡)", "**** **** **** 1111"), textsIn(rv.getChildAt(0)).subList(0, 2));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.my_item_bank_card_is_main).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.my_item_bank_card_is_main).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.my_item_ac_bank_add_submit_root).getVisibility());

        rv.getChildAt(1).findViewById(R.id.my_item_bank_card_rl_root).performClick();
        dialog(b, "BankCardManagerDialog").getDialog().findViewById(R.id.my_dialog_bank_card_manager_main).performClick();
        assertTrue(await(() -> {
            lay(b);
            return textsIn(rv.getChildAt(0)).contains("工商银行(主卡)");
        }, 5000));
        synchronized (loans()) {
            assertTrue(account().cards.get(1).main);
            assertFalse(account().cards.get(0).main);
        }

        for (String pwd : new String[]{"000000", "123456"}) {
            sleep();
            rv.getChildAt(2).findViewById(R.id.my_item_bank_card_rl_root).performClick();
            dialog(b, "BankCardManagerDialog").getDialog().findViewById(R.id.my_dialog_bank_card_manager_delete).performClick();
            idle();
            ((EditText) dialog(b, "PwdDialog").getDialog().findViewById(R.id.public_pwd_et)).setText(pwd);
            idle();
        }
        toast("支付密码错误，请重新输入");
        assertTrue(await(() -> {
            lay(b);
            return rv.getChildCount() == 2;
        }, 5000));
        synchronized (loans()) {
            assertEquals(Arrays.asList("招商银行", "工商银行"), Arrays.asList(account().cards.get(0).bankName, account().cards.get(1).bankName));
        }

        rv.getChildAt(1).findViewById(R.id.my_item_ac_bank_add_submit).performClick();
        asked("/certification/BindCardActivity", "BindCardActivity");

        synchronized (loans()) {
            account().addCard("农业银行", "6228480012344444");
        }
        new PageEvent(2).eventPost();
        assertTrue(await(() -> {
            lay(b);
            return rv.getChildCount() == 3 && textsIn(rv.getChildAt(2)).contains("农业银行");
        }, 5000));
    }

    @Test
    public void withoutCardsTheButtonOpensRealNameCertificationOrCardBinding() throws Exception {
        BankCardManagerActivity b = open("/my/BankCardManagerActivity", BankCardManagerActivity.class);
        assertTrue(await(() -> b.findViewById(R.id.my_ac_bank_card_manager_no_data_root).getVisibility() == View.VISIBLE, 5000));
        tap(b, R.id.my_ac_bank_card_manager_tv_btn);
        assertEquals("auth", started(MainActivity.class).getStringExtra("lable"));
        synchronized (loans()) {
            account().auth.put("IDCARD", 1);
        }
        sleep();
        tap(b, R.id.my_ac_bank_card_manager_tv_btn);
        asked("/certification/BindCardActivity", "BindCardActivity");
    }

    @Test
    public void loanRecordsListBorrowsAndRepaymentsAndABorrowOpensItsDetail() throws Exception {
        Loans.Loan paid = borrow(1000, 3);
        StringBuilder ids = new StringBuilder();
        double total = 0;
        synchronized (loans()) {
            for (Loans.Bill bill : paid.bills) {
                ids.append(ids.length() > 0 ? "," : "").append(bill.id);
                total += bill.left();
            }
            account().payPwd = "123456";
        }
        String amount = String.format("%.2f", total);
        assertTrue(post("/api/android/appSubmitRepay/v1/submit", "{\"borrowId\":\"" + paid.id + "\",\"billIds\":\"" + ids + "\",\"repaymentAmount\":\""
                + amount + "\",\"actualAmount\":\"" + amount + "\",\"cardId\":\"" + paid.cardId + "\",\"payPwd\":\"123456\"}").contains("\"code\":1000"));
        Loans.Loan open = borrow(2000, 6);

        LoanRecordActivity r = open("/my/LoanRecordActivity", LoanRecordActivity.class);
        List<Fragment> tabs = tabs(r, com.prilevex.my.mvp.ui.fragment.LoanRecordListFragment.class);
        RecyclerView borrows = rows(tabs.get(0).getView(), R.id.my_fg_loan_record_detail_rv, 2);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(Arrays.asList(today, "待还款", "多呗借款", "¥2000"), textsIn(borrows.getChildAt(0)));
        assertEquals(Arrays.asList(today, "已结清", "多呗借款", "¥1000"), textsIn(borrows.getChildAt(1)));
        RecyclerView repays = rows(tabs.get(1).getView(), R.id.my_fg_loan_record_detail_rv, 1);
        assertEquals(Arrays.asList("多呗借款", "还款成功", "招商银行(1111)", today, "¥" + Double.parseDouble(amount)), textsIn(repays.getChildAt(0)));
        assertTrue(texts(r).contains("借款记录"));

        borrows.getChildAt(0).findViewById(R.id.my_item_fg_loan_record_root).performClick();
        assertEquals("" + open.id, started(LoanDetailActivity.class).getStringExtra("LoanRecordBorrowNo"));
    }

    @Test
    public void emptyLoanRecordTabsSayItAndTheBorrowTabLeadsToTheLoanTab() {
        LoanRecordActivity r = open("/my/LoanRecordActivity", LoanRecordActivity.class);
        List<Fragment> tabs = tabs(r, com.prilevex.my.mvp.ui.fragment.LoanRecordListFragment.class);
        assertTrue(await(() -> textsIn(tabs.get(0).getView()).contains("还没有借款记录呢～") && textsIn(tabs.get(1).getView()).contains("还没有还款记录呢～"), 5000));
        assertEquals(View.GONE, tabs.get(1).getView().findViewById(R.id.my_fg_loan_record_tv_btn).getVisibility());
        tabs.get(0).getView().findViewById(R.id.my_fg_loan_record_tv_btn).performClick();
        assertEquals("loan", started(MainActivity.class).getStringExtra("lable"));
    }

    @Test
    public void loanDetailShowsHeaderRowsTogglesTheBillsAndOpensAProtocol() throws Exception {
        Loans.Loan loan = borrow(3000, 3);
        LoanDetailActivity d = openWith("/my/LoanDetailActivity", LoanDetailActivity.class, "LoanRecordBorrowNo", "" + loan.id);
        assertTrue(await(() -> texts(d).contains("待还款"), 5000));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(texts(d).toString(), texts(d).containsAll(Arrays.asList("多呗借款", "3000.00", "借款编号", "" + loan.id, "借款日期", today,
                "借款期数", "3期", "服务费", "50元", "到账金额", "2950元", "收款银行卡", "招商银行(1111)", "查看账单")));
        View bills = d.findViewById(R.id.my_ac_loan_detail_bill_plan_container);
        assertEquals(View.GONE, bills.getVisibility());
        tap(d, R.id.my_ac_loan_detail_bill_root);
        assertEquals(View.VISIBLE, bills.getVisibility());
        assertTrue(textsIn(bills).containsAll(Arrays.asList("1/3期", "1045.00元", "2/3期", "1030.00元", "3/3期", "1015.00元")));
        assertTrue(texts(d).contains("收起账单"));
        tap(d, R.id.my_ac_loan_detail_bill_root);
        assertEquals(View.GONE, bills.getVisibility());

        tap(d, R.id.my_ac_loan_detail_click_protocol);
        DialogFragment p = dialog(d, "ProtocolListDialog");
        RecyclerView list = rows(p.getDialog().getWindow().getDecorView(), R.id.my_dialog_protocol_list_recycler_view, 2);
        assertEquals(Arrays.asList("《借款协议》"), textsIn(list.getChildAt(0)));
        list.getChildAt(1).findViewById(R.id.my_item_dialog_protocol_info_tv).performClick();
        assertEquals(backend().url() + "/h5/agreement/service.html?borrowId=" + loan.id, started(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void aLoanNotLentHasNoBillsNorPlanAndAnUnknownLoanIsRefused() throws Exception {
        loans().lendMillis = 3600_000L;
        Loans.Loan loan = borrow(2000, 6);
        LoanDetailActivity d = openWith("/my/LoanDetailActivity", LoanDetailActivity.class, "LoanRecordBorrowNo", "" + loan.id);
        assertTrue(await(() -> texts(d).contains("放款中"), 5000));
        assertEquals(View.GONE, d.findViewById(R.id.my_loan_detail_bill_plan_rl_root).getVisibility());
        sleep();
        openWith("/my/LoanDetailActivity", LoanDetailActivity.class, "LoanRecordBorrowNo", "999999");
        toast("借款不存在");
        RepaymentPlanActivity plan = open("/my/RepaymentPlanActivity", RepaymentPlanActivity.class);
        toast("暂无还款计划");
        plan.findViewById(R.id.my_ac_repayment_plan_tv_all_submit).performClick();
        plan.findViewById(R.id.my_ac_repayment_plan_ll_now_submit).performClick();
        assertFalse(plan.isFinishing());
    }

    private static List<Fragment> tabs(FragmentActivity a, Class<?> cls) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) tabs.add(f);
        return tabs;
    }

    private static Fragment planTab(RepaymentPlanActivity p, int index) {
        return tabs(p, RepaymentPlanListFragment.class).get(index);
    }

    private static void pick(RecyclerView rv, int row) {
        rv.getChildAt(row).findViewById(R.id.my_fg_repayment_plan_iv_select).performClick();
        idle();
    }

    @Test
    public void repaymentPlanSelectsPeriodsFromTheFirstAndBothButtonsOpenTheRepayScreen() throws Exception {
        Loans.Loan loan = borrow(3000, 3);
        List<String> ids = new ArrayList<>();
        for (Loans.Bill bill : loan.bills) ids.add("" + bill.id);
        RepaymentPlanActivity p = open("/my/RepaymentPlanActivity", RepaymentPlanActivity.class);
        RecyclerView wait = rows(planTab(p, 0).getView(), R.id.my_fg_repayment_plan_list_rv, 3);
        assertTrue(texts(p).containsAll(Arrays.asList("多呗借款", "3,090.00")));
        assertEquals(Arrays.asList("1/3期", "1045.00 元", "待还款"), Arrays.asList(textsIn(wait.getChildAt(0)).get(0), textsIn(wait.getChildAt(0)).get(2), textsIn(wait.getChildAt(0)).get(3)));

        tap(p, R.id.my_ac_repayment_plan_ll_now_submit);
        assertEquals("请选择账单", ShadowToast.getTextOfLatestToast());
        pick(wait, 2);
        assertEquals(new HashSet<>(ids), p.selectedBillIds);
        pick(wait, 1);
        assertEquals(new HashSet<>(ids.subList(0, 1)), p.selectedBillIds);
        pick(wait, 1);
        assertEquals(new HashSet<>(ids.subList(0, 2)), p.selectedBillIds);

        tap(p, R.id.my_ac_repayment_plan_ll_now_submit);
        Intent now = started(AffirmRepayActivity.class);
        assertEquals(new HashSet<>(ids.subList(0, 2)), new HashSet<>(Arrays.asList(now.getStringExtra("billIds").split(","))));
        assertEquals("" + loan.id, now.getStringExtra("borrowId"));
        assertEquals(Loans.PRODUCT_ID, now.getStringExtra("productId"));
        sleep();
        tap(p, R.id.my_ac_repayment_plan_tv_all_submit);
        Intent all = started(AffirmRepayActivity.class);
        assertEquals(Arrays.asList("all", "" + loan.id, Loans.PRODUCT_ID),
                Arrays.asList(all.getStringExtra("billIds"), all.getStringExtra("borrowId"), all.getStringExtra("productId")));
    }

    @Test
    public void repaymentPlanStatesBlockTheButtonsWhileABillIsRepaidAndSeriousOverdueHidesPayNow() throws Exception {
        Loans.Loan loan = borrow(3000, 3);
        loans().repayMillis = 3600_000L;
        synchronized (loans()) {
            Loans.Bill first = loan.bills.get(0);
            first.paid = first.amount();
            first.paidAt = loans().now();
        }
        RepaymentPlanActivity p = open("/my/RepaymentPlanActivity", RepaymentPlanActivity.class);
        RecyclerView wait = rows(planTab(p, 0).getView(), R.id.my_fg_repayment_plan_list_rv, 3);
        assertTrue(textsIn(wait.getChildAt(0)).contains("还款中"));
        assertFalse(p.findViewById(R.id.my_ac_repayment_plan_tv_all_submit).isClickable());
        pick(wait, 0);
        tap(p, R.id.my_ac_repayment_plan_ll_now_submit);
        assertEquals("账单还款处理中，请稍后再试", ShadowToast.getTextOfLatestToast());

        loans().repayMillis = 0;
        loans().clockShift = 62 * Loans.DAY;
        sleep();
        RepaymentPlanActivity late = open("/my/RepaymentPlanActivity", RepaymentPlanActivity.class);
        RecyclerView lateWait = rows(planTab(late, 0).getView(), R.id.my_fg_repayment_plan_list_rv, 2);
        assertTrue(textsIn(lateWait.getChildAt(0)).contains("逾期"));
        RecyclerView finished = rows(planTab(late, 1).getView(), R.id.my_fg_repayment_plan_list_rv, 1);
        assertTrue(textsIn(finished.getChildAt(0)).containsAll(Arrays.asList("1/3期", "已结清")));
        assertEquals(View.VISIBLE, late.findViewById(R.id.my_ac_repayment_plan_ll_now_submit).getVisibility());

        loans().clockShift = 92 * Loans.DAY;
        sleep();
        RepaymentPlanActivity serious = open("/my/RepaymentPlanActivity", RepaymentPlanActivity.class);
        RecyclerView seriousWait = rows(planTab(serious, 0).getView(), R.id.my_fg_repayment_plan_list_rv, 2);
        assertTrue(textsIn(seriousWait.getChildAt(0)).contains("严重逾期"));
        assertEquals(View.GONE, serious.findViewById(R.id.my_ac_repayment_plan_ll_now_submit).getVisibility());
    }
}
