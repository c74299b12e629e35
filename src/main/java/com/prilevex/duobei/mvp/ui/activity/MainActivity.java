/*
 * Hosts three bottom tabs (loan, certification, mine), each a fragment looked up through ARouter,
 * and swaps the matching fragment into the frame layout when a tab is selected. initData injects
 * the routed services and runs AppUtils.setup, then builds the fragment list, then configures the
 * bottom bar, and only last applies any "lable" extra, so the tab switch in onNewIntent finds the
 * list and bar ready. onCreate also starts an update check, and back must be pressed twice within
 * two seconds to leave.
 */
package com.prilevex.duobei.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.update.UpdateManager;
import com.prilevex.commonservice.certification.service.CertificationInfoService;
import com.prilevex.commonservice.money.service.MoneyInfoService;
import com.prilevex.commonservice.my.service.MyInfoService;
import com.prilevex.commonservice.trial.service.TrialInfoService;
import com.prilevex.duobei.R;
import com.prilevex.duobei.mvp.contract.MainContract;
import com.prilevex.duobei.mvp.di.component.DaggerMainComponent;
import com.prilevex.duobei.mvp.presenter.MainPresenter;
import com.prilevex.duobei.utils.AppUtils;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.utils.PgyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */

@Route(path = "/app/MainActivity")
public class MainActivity extends DbActivity<MainPresenter> implements BottomNavigationBar.OnTabSelectedListener,
        MainContract.MainContractView {

    /**
     * Container into which every tab's fragment is placed.
     */
    @BindView(R.id.frameLayout)
    FrameLayout frameLayoutp;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * These four fields are filled by ARouter injection in initData, using the names as route
     * paths; they stay null before that call.
     */
    @Autowired(name = "/trial/service/TrialInfoService")
    TrialInfoService trialInfoService;
    @Autowired(name = "/certification/service/CertificationnfoService")
    CertificationInfoService certificationInfoService;
    @Autowired(name = "/money/service/MoneynfoService")
    MoneyInfoService moneyService;
    @Autowired(name = "/my/service/MyInfoService")
    MyInfoService myInfoService;

    /**
     * Starts at 0, so the very first back press is always more than two seconds after it and only
     * shows the toast.
     */
    private long lastBackPressTime;//上次点击返回按钮的时间戳
    /**
     * Index matches the bottom bar position: 0 money, 1 certification, 2 mine.
     */
    private List<Fragment> fragments;//底部fragment

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger main component with the app component and this activity as its view,
        // then injects this activity's members.
        DaggerMainComponent.builder().setAppComponent(appComponent).setView(this).build().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自动更新接口检测
        UpdateManager.getInstance().checkUpdate(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so getIntent() below reads the new extras instead
        // of the ones that first launched the activity.
        setIntent(intent);
        // "lable" picks the tab: "loan" gives 0, "auth" gives 1, "mine" gives 2, and an absent key
        // or any other value falls back to 0.
        switch (getIntent().getExtras().getString("lable", "loan")) {
            case "loan":
                bottomNavigationBar.selectTab(0);
                break;
            case "auth":
                bottomNavigationBar.selectTab(1);
                break;
            case "mine":
                bottomNavigationBar.selectTab(2);
                break;
            default:
                bottomNavigationBar.selectTab(0);
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //依赖注入
        ARouter.getInstance().inject(this);
        AppUtils.setup(this);
        //创建Fragment并添加到FragmentList

        initFragments();
        //初始化底部按钮
        initBottomNavigation();
        // Reuses onNewIntent for the launching intent only when it carries "lable"; it runs after
        // initFragments and initBottomNavigation because selecting a tab reaches onTabSelected,
        // which reads the fragment list.
        if (getIntent().hasExtra("lable")) onNewIntent(getIntent());
    }

    /**
     * 初始化底部导航条
     */
    private void initBottomNavigation() {
        bottomNavigationBar.setActiveColor(R.color.public_main_color).setInActiveColor(R.color.public_hint_text);//设置选中与未选中状态下的颜色
        bottomNavigationBar.setMode(1);//设置button样式
        bottomNavigationBar.setBackgroundStyle(1);//设置button样式
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_loan_select, getString(R.string.loan)).setInactiveIconResource(R.drawable.ic_loan_unselect))
                .addItem(new BottomNavigationItem(R.drawable.ic_certification_select, getString(R.string.certification)).setInactiveIconResource(R.drawable.ic_certification_unselect))
                .addItem(new BottomNavigationItem(R.drawable.ic_my_select,  getString(R.string.my)).setInactiveIconResource(R.drawable.ic_my_unselect))
                .setFirstSelectedPosition(0).initialise();//设置第0个选中

    }

    /**
     * 初始化底部的fragment
     *
     */
    private void initFragments() {
        // If a route yields null, that slot in the list stays null and onTabSelected skips it.
        Fragment moneyFragment = (Fragment) ARouter.getInstance().build("/money/MoneyFragment").navigation();
        Fragment certificationFragment = (Fragment) ARouter.getInstance().build("/certification/CertificationFragment").navigation();
        Fragment mineFragment = (Fragment) ARouter.getInstance().build("/my/MineFragment").navigation();

        fragments = new ArrayList<>();
        fragments.add(moneyFragment);
        fragments.add(certificationFragment);
        fragments.add(mineFragment);

        // Only the first tab is attached up front with add; later selections replace whatever is
        // in the frame.
        if (moneyFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, moneyFragment);
            // commitAllowingStateLoss commits even after the activity state has been saved,
            // accepting that the change may be missing after a restore.
            transaction.commitAllowingStateLoss();
        }
        // Registered after the list exists, because onTabSelected indexes into it.
        bottomNavigationBar.setTabSelectedListener(this);

    }

    /**
     * 双击返回
     */
    @Override
    public void onBackPressed() {

        long currentTime = System.currentTimeMillis();
        // Example: presses at 10,000 ms and 11,500 ms are 1,500 apart, so the second exits;
        // presses at 10,000 and 12,500 are 2,500 apart, so the toast shows again and the timer
        // resets.
        if ((currentTime - lastBackPressTime) > 2 * 1000) {
            PgyUtils.makeText(getApplicationContext(), "再按一次退出" + PgyUtils.getString(getApplicationContext(), R.string.module_name));
            lastBackPressTime = currentTime;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void showMessage2(@NonNull String message) {

    }

    @Override
    public void onTabSelected(int position) {//点击事件
        // The bar has three items, so position is 0 to 2, matching the three entries in the list.
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout, fragment);
            //不加入backStack
            transaction.commitAllowingStateLoss();
        }
        // AppUtils.update gets true for the certification and mine tabs and false for the loan
        // tab.
        AppUtils.update(position != 0, this);
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    /**
     * Assigned only from outside, through MainActivityPermissions.setRxPermissions; no code in
     * this class sets it, so getRxPermissions returns null until that runs.
     */
    RxPermissions rxPermissions;

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
