package com.prilevex.trial;

import static com.prilevex.duobei.AppHost.app;
import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.backend;
import static com.prilevex.duobei.AppHost.idle;
import static com.prilevex.duobei.AppHost.start;
import static com.prilevex.trial.ShopHost.draw;
import static com.prilevex.trial.ShopHost.find;
import static com.prilevex.trial.ShopHost.login;
import static com.prilevex.trial.ShopHost.main;
import static com.prilevex.trial.ShopHost.paint;
import static com.prilevex.trial.ShopHost.rv;
import static com.prilevex.trial.ShopHost.started;
import static com.prilevex.trial.ShopHost.tap;
import static com.prilevex.trial.ShopHost.texts;
import static com.prilevex.trial.ShopHost.toast;
import static com.prilevex.trial.ShopHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.duobei.AppHost;
import com.prilevex.trial.ui.accout.LogActivity;
import com.prilevex.trial.ui.home.ui.ClassificationActivity;
import com.prilevex.trial.ui.home.ui.GoodsDetailsActivity;
import com.prilevex.trial.ui.home.ui.MainActivity;
import com.prilevex.trial.ui.home.ui.SearchActivity;
import com.prilevex.trial.ui.home.ui.ShoppingCartActivity;
import com.prilevex.trial.ui.my.AddressListActivity;
import com.prilevex.trial.ui.my.FeedbackActivity;
import com.prilevex.trial.ui.my.MyBankCard;
import com.prilevex.trial.ui.my.MyFavoriteActivity;
import com.prilevex.trial.ui.my.MyTrackActivity;
import com.prilevex.trial.ui.my.OrderActivity;
import com.prilevex.trial.ui.my.PasswordModifyActivity;
import com.prilevex.trial.ui.my.SettingActivity;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shop (trial) mode: its main screen and tabs, categories, search, login, My, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        AppHost.reset();
    }

    @Test
    public void shopMainShowsPagerAndBarInStep() {
        MainActivity m = main();
        ViewPager pager = m.findViewById(R.id.viewpager_one);
        BottomNavigationBar bar = m.findViewById(R.id.bottom_navigation_bar);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(texts(bar).containsAll(Arrays.asList("商城", "推荐", "我的")));
        bar.selectTab(2);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, bar.getCurrentSelectedPosition());
    }

    @Test
    public void refusedPermissionToastsAndLeavesThePagerEmpty() {
        MainActivity m = start(MainActivity.class, new Intent());
        RxPermissions.RequestFragment asker = (RxPermissions.RequestFragment) m.getFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("亲，同意了权限才能更好的使用软件哦", toast());
        assertNull(((ViewPager) m.findViewById(R.id.viewpager_one)).getAdapter());
    }

    @Test
    public void mallTabShowsItsBlocksAndOpensCategorySearchAndCart() {
        MainActivity m = main();
        List<String> seen = texts(rv(m, R.id.rv_home_list));
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("手机数码", "运动户外", "手机数码精选")));
        assertEquals(4, ((android.support.v7.widget.GridLayoutManager) rv(m, R.id.rv_channel).getLayoutManager()).getSpanCount());
        tap(rv(m, R.id.rv_channel).getChildAt(2));
        assertEquals("3", started(ClassificationActivity.class).getStringExtra("id"));
        tap(find(find(m.findViewById(R.id.rv_home_list), Banner.class), android.widget.ImageView.class));
        assertEquals("1", started(ClassificationActivity.class).getStringExtra("id"));
        tap(m.findViewById(R.id.ll_search));
        started(SearchActivity.class);
        tap(m.findViewById(R.id.ib_top));
        started(LogActivity.class);
        login(PHONE);
        tap(m.findViewById(R.id.ib_top));
        started(ShoppingCartActivity.class);
    }

    @Test
    public void recommendedFilterResortsTheGoodsPageAndClosesTheDrawer() {
        MainActivity m = main();
        ((ViewPager) m.findViewById(R.id.viewpager_one)).setCurrentItem(1);
        TabLayout tabs = m.findViewById(R.id.tablayout);
        assertTrue(await(() -> tabs.getTabCount() == 8, 5000));
        assertEquals("手机数码", tabs.getTabAt(0).getText().toString());
        ViewPager goods = m.findViewById(R.id.view_pager);
        assertTrue(await(() -> {
            draw(m);
            return texts(goods.getChildAt(0)).contains("快充充电宝 20000mAh");
        }, 5000));
        List<String> before = texts(goods.getChildAt(0).findViewById(R.id.rv_goods));
        assertEquals("智能手机 8GB+128GB", before.get(0));
        DrawerLayout drawer = m.findViewById(R.id.drawer_layout);
        tap(m.findViewById(R.id.img_lateral_spreads));
        assertTrue(await(() -> {
            paint(m);
            return drawer.isDrawerOpen(Gravity.END);
        }, 3000));
        tap(rv(m, R.id.rv_1).getChildAt(1));
        assertTrue(await(() -> {
            draw(m);
            return texts(goods.getChildAt(0).findViewById(R.id.rv_goods)).get(0).equals("快充充电宝 20000mAh");
        }, 5000));
        assertFalse(drawer.isDrawerOpen(Gravity.END));
    }

    @Test
    public void categoryPageShowsTitleAndGoodsAndOpensDetail() {
        ClassificationActivity c = start(ClassificationActivity.class, new Intent().putExtra("id", "2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(await(() -> rv(c, R.id.rv_classification).getAdapter() != null, 5000));
        draw(c);
        assertEquals("电脑办公", ((TextView) c.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(texts(rv(c, R.id.rv_classification)).contains("无线键鼠套装"));
        tap(rv(c, R.id.rv_classification).getChildAt(0));
        assertEquals("4", started(GoodsDetailsActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void searchListsHotKeywordsAndMatchingGoods() {
        SearchActivity s = start(SearchActivity.class, new Intent());
        assertTrue(await(() -> rv(s, R.id.rv_hot_search).getAdapter().getItemCount() == 6, 5000));
        draw(s);
        assertTrue(texts(rv(s, R.id.rv_hot_search)).contains("耳机"));
        tap(s.findViewById(R.id.ll_search));
        assertEquals("搜索内容不能为空", toast());
        type(s, R.id.et_search, "耳机");
        tap(s.findViewById(R.id.ll_search));
        assertTrue(await(() -> rv(s, R.id.rv_search_list).getAdapter().getItemCount() == 1, 5000));
        draw(s);
        assertTrue(texts(rv(s, R.id.rv_search_list)).contains("蓝牙无线耳机"));
        tap(rv(s, R.id.rv_search_list).getChildAt(0));
        assertEquals("2", started(GoodsDetailsActivity.class).getStringExtra("goodsId"));
        int hot = texts(rv(s, R.id.rv_hot_search)).indexOf("面膜");
        tap(rv(s, R.id.rv_hot_search).getChildAt(hot));
        assertTrue(await(() -> {
            draw(s);
            return texts(rv(s, R.id.rv_search_list)).contains("补水保湿面膜 10片");
        }, 5000));
        assertEquals(1, rv(s, R.id.rv_search_list).getAdapter().getItemCount());
    }

    @Test
    public void loginChecksPhoneSendsCodeRejectsWrongCodeAndStoresUser() {
        LogActivity l = start(LogActivity.class, new Intent());
        tap(l.findViewById(R.id.btn_get_code));
        assertEquals("手机号或验证码不能为空！", toast());
        type(l, R.id.et_phone, "12345");
        tap(l.findViewById(R.id.btn_get_code));
        assertEquals("请输入正确的手机号码", toast());
        type(l, R.id.et_phone, PHONE);
        tap(l.findViewById(R.id.btn_get_code));
        assertTrue(await(() -> "验证码已发送".equals(toast()), 5000));
        assertTrue(((TextView) l.findViewById(R.id.btn_get_code)).getText().toString().matches("\\d+s后重新获取"));
        type(l, R.id.et_phone_code, "000000");
        tap(l.findViewById(R.id.btn_login_submit));
        assertTrue(await(() -> "验证码错误".equals(toast()), 5000));
        assertFalse(l.isFinishing() || CommonApplication.isAliasRegistered());
        type(l, R.id.et_phone_code, backend().state().shop.sms(PHONE));
        tap(l.findViewById(R.id.btn_login_submit));
        assertTrue(await(l::isFinishing, 5000));
        assertTrue(CommonApplication.isAliasRegistered());
        assertEquals(PHONE, CommonApplication.getInstance().getCurrentUser().getMobile());
        tap(l.findViewById(R.id.tv_protocol));
        assertEquals(backend().url() + "/h5/trialProtocol.html", started(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void myTabSendsLoggedOutUsersToLoginThenShowsTheUserAndOpensRows() {
        MainActivity m = main();
        ((ViewPager) m.findViewById(R.id.viewpager_one)).setCurrentItem(2);
        draw(m);
        TextView name = m.findViewById(R.id.my_fg_mine_header_tv_name);
        assertEquals("点击登录", name.getText().toString());
        tap(m.findViewById(R.id.my_bank));
        started(LogActivity.class);
        tap(m.findViewById(R.id.rl_contact));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        login(PHONE);
        assertTrue(await(() -> "+86-138****8000".equals(name.getText().toString()), 5000));
        GoodsDetailsActivity g = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "2"));
        assertTrue(await(() -> ((TextView) g.findViewById(R.id.tv_goods_name)).getText().length() > 0, 5000));
        MainActivity again = main();
        ((ViewPager) again.findViewById(R.id.viewpager_one)).setCurrentItem(2);
        assertTrue(await(() -> "1".equals(((TextView) again.findViewById(R.id.tv_footprint)).getText().toString()), 5000));
        assertEquals("0", ((TextView) again.findViewById(R.id.tv_Bank_card)).getText().toString());
        int[] rows = {R.id.my_bank, R.id.my_favorite, R.id.my_track, R.id.my_fg_mine_header_iv_setting, R.id.rl_address, R.id.tv_qbu};
        Class<?>[] opens = {MyBankCard.class, MyFavoriteActivity.class, MyTrackActivity.class, SettingActivity.class, AddressListActivity.class, OrderActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(again.findViewById(rows[i]));
            started(opens[i]);
        }
        ((BottomNavigationBar) again.findViewById(R.id.bottom_my_bar)).selectTab(2);
        assertEquals("3", started(OrderActivity.class).getStringExtra("subscript"));
    }

    @Test
    public void settingsLogoutClearsTheUserAndReturnsToTheShop() {
        MainActivity m = main();
        login(PHONE);
        SettingActivity st = start(SettingActivity.class, new Intent());
        tap(st.findViewById(R.id.ll_feedback));
        started(FeedbackActivity.class);
        tap(st.findViewById(R.id.rl_password_repair));
        started(PasswordModifyActivity.class);
        tap(st.findViewById(R.id.ll_tc));
        assertTrue(await(st::isFinishing, 5000));
        assertFalse(CommonApplication.isAliasRegistered());
        assertEquals("", CommonApplication.getInstance().getCurrentUser().getMobile());
        started(MainActivity.class);
        assertEquals("未登录", ((TextView) m.findViewById(R.id.my_fg_mine_header_tv_name)).getText().toString());
    }

    @Test
    public void feedbackCountsCharactersAndSendsToTheStandIn() {
        String phone = "13800138001";
        login(phone);
        FeedbackActivity f = start(FeedbackActivity.class, new Intent());
        tap(f.findViewById(R.id.btn_fk));
        assertEquals("请输入反馈内容！", toast());
        type(f, R.id.et_content, "很好用");
        assertEquals("剩余可输147字", ((TextView) f.findViewById(R.id.tv_left_num)).getText().toString());
        tap(f.findViewById(R.id.btn_fk));
        assertTrue(await(f::isFinishing, 5000));
        assertEquals(Arrays.asList("很好用"), backend().state().shop.user(phone).feedback);
    }

    @Test
    public void smsCodeIsSpentOnLoginAndExpires() {
        login(PHONE);
        assertNull(backend().state().shop.sms(PHONE));
        backend().state().shop.smsTtlMillis = 0;
        try {
            LogActivity l = start(LogActivity.class, new Intent());
            type(l, R.id.et_phone, PHONE);
            tap(l.findViewById(R.id.btn_get_code));
            assertTrue(await(() -> backend().state().shop.sms(PHONE) != null, 5000));
            type(l, R.id.et_phone_code, backend().state().shop.sms(PHONE));
            tap(l.findViewById(R.id.btn_login_submit));
            assertTrue(await(() -> "验证码错误".equals(toast()), 5000));
            assertFalse(l.isFinishing());
        } finally {
            backend().state().shop.smsTtlMillis = 5 * 60 * 1000L;
        }
    }

    @Test
    public void feedbackKeeps150CharactersAndAnEndedSessionKeepsItOpen() throws Exception {
        String phone = "13800138002";
        login(phone);
        java.net.HttpURLConnection logout = (java.net.HttpURLConnection) new java.net.URL(backend().url() + "/user/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("token", com.prilevex.trial.mvp.cache.Preferences.getInstance(app()).get("token"));
        assertEquals(200, logout.getResponseCode());
        FeedbackActivity f = start(FeedbackActivity.class, new Intent());
        type(f, R.id.et_content, new String(new char[160]).replace('\0', '好'));
        assertEquals(150, ((TextView) f.findViewById(R.id.et_content)).getText().length());
        assertEquals("剩余可输0字", ((TextView) f.findViewById(R.id.tv_left_num)).getText().toString());
        tap(f.findViewById(R.id.btn_fk));
        assertTrue(await(() -> "请先登录".equals(toast()), 5000));
        assertFalse(f.isFinishing());
        assertTrue(backend().state().shop.user(phone).feedback.isEmpty());
    }
}
