package com.prilevex.duobei;

import static com.prilevex.duobei.AppHost.app;
import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.idle;
import static com.prilevex.duobei.AppHost.nextStarted;
import static com.prilevex.duobei.AppHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.prilevex.commonsdk.util.SpHelper;
import com.prilevex.duobei.app.AppApplication;
import com.prilevex.duobei.mvp.ui.activity.GuideActivity;
import com.prilevex.duobei.mvp.ui.activity.MainActivity;
import com.prilevex.duobei.mvp.ui.activity.SplashActivity;
import com.prilevex.duobei.mvp.ui.view.GuideViewPager;
import com.prilevex.webh5.mvp.ui.activity.WebViewActivity;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** App start, Splash, Guide and Main, started as the manifest starts them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private final TestScheduler timers = new TestScheduler();

    @Before
    public void setUp() {
        AppHost.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void appStartRunsEveryInit() {
        AppApplication app = (AppApplication) app();
        assertTrue(app.getAppComponent().extras().get(RefWatcher.class.getName()) instanceof RefWatcher);
        Postcard main = ARouter.getInstance().build("/app/MainActivity");
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        idle();
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private SplashActivity splashWithAd() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        TextView countDown = splash.findViewById(R.id.tv_count_down);
        assertTrue(await(() -> {
            timers.triggerActions();
            return "3s 跳过广告".equals(countDown.getText().toString());
        }, 10000));
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_advertise).getVisibility());
        return splash;
    }

    @Test
    public void splashCountsDownThenOpensGuideOnFirstStartAndMainLater() {
        SplashActivity splash = splashWithAd();
        timers.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("2s 跳过广告", ((TextView) splash.findViewById(R.id.tv_count_down)).getText().toString());
        timers.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals(GuideActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        splash = splashWithAd();
        splash.findViewById(R.id.tv_count_down).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
    }

    @Test
    public void reviewSwitchOpensTheShop() {
        AppHost.backend().state().check = 1;
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertEquals(com.prilevex.trial.ui.home.ui.MainActivity.class.getName(),
                nextStarted(8000).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingTheAdOpensGuideAndItsPage() {
        SpHelper.getInstance(app()).putBoolean("isFirstStart", false);
        SplashActivity splash = splashWithAd();
        splash.findViewById(R.id.iv_picture).performClick();
        java.util.Map<String, Intent> started = new java.util.HashMap<>();
        for (int i = 0; i < 2; i++) {
            Intent intent = nextStarted(5000);
            started.put(intent.getComponent().getClassName(), intent);
        }
        assertTrue(started.containsKey(MainActivity.class.getName()));
        assertEquals(AppHost.backend().url() + "/h5/ad.html",
                started.get(WebViewActivity.class.getName()).getStringExtra("url"));
    }

    @Test
    public void guideLastPageOpensMain() {
        GuideActivity guide = start(GuideActivity.class, new Intent());
        GuideViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        idle();
        assertFalse(guide.isFinishing());
        pager.setCurrentItem(2);
        assertEquals(MainActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void switchingTabsBeforeTheLoanHomeAnswersEndsItsRequest() {
        java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        MainActivity main = start(MainActivity.class, new Intent());
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(2);
        idle();
        io.triggerActions();
        await(() -> false, 1000);
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(2, bar.getCurrentSelectedPosition());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout)
                instanceof com.prilevex.my.mvp.ui.fragment.MineFragment);
    }

    @Test
    public void mainShowsTabsAsksPermissionsAndLeavesOnSecondBack() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("lable", "mine")).setup();
        MainActivity main = controller.get();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        java.util.List<String> texts = AppHost.texts(main);
        assertEquals(java.util.Arrays.asList("借钱", "认证", "我的"), texts.subList(texts.size() - 3, texts.size()));
        assertTrue(texts.contains("点击登录"));
        assertEquals(2, bar.getCurrentSelectedPosition());
        bar.selectTab(1);
        assertEquals(1, bar.getCurrentSelectedPosition());
        controller.newIntent(new Intent().putExtra("lable", "loan"));
        idle();
        assertEquals(0, bar.getCurrentSelectedPosition());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout)
                instanceof com.prilevex.money.mvp.ui.fragment.MoneyFragment);
        Intent ask = nextStarted(3000);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertTrue(java.util.Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.READ_PHONE_STATE));

        main.onBackPressed();
        assertEquals("再按一次退出多呗", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
