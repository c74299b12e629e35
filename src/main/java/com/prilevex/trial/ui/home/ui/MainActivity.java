/*
 * Hosts the main screen: three fragments in a NoScrollViewPager driven by a three-tab
 * BottomNavigationBar. initData asks for READ_PHONE_STATE, builds the bottom bar and sets a white
 * status bar. The pager and its fragments are created only once the permission is granted; a
 * denied request leaves the pager without an adapter and shows a toast. Tab selection and page
 * selection each push their index to the other widget, keeping bar and pager in step. The route
 * annotation registers the activity under a path for ARouter, and launch() starts it through
 * ActivityNavigator.
 */
package com.prilevex.trial.ui.home.ui;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.prilevex.trial.R;
import com.prilevex.trial.R2;
import com.prilevex.trial.util.statusbar.StatusBarHelper;
import com.prilevex.trial.adapter.FragmentAdapter;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.ui.home.ui.fragment.MallFragment;
import com.prilevex.trial.ui.home.ui.fragment.MyFragment;
import com.prilevex.trial.ui.home.ui.fragment.RecommendedFragment;
import com.prilevex.trial.view.NoScrollViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/trial/MainActivity")
public class MainActivity extends AuditBaseActivity {
    /**
     * These fields are filled by MainActivity_ViewBinding, which throws if any of these ids is
     * missing from the layout.
     */
    @BindView(R2.id.activity_main)
    LinearLayout activityMain;
    @BindView(R2.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R2.id.viewpager_one)
    NoScrollViewPager viewpagerOne;
    private MallFragment mallFragment;
    private RecommendedFragment recommendedFragment;
    private MyFragment myFragment;
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private TextBadgeItem shoppingTab;


    @Override
    public void initData(Bundle savedInstanceState) {

        // The permission request is asynchronous. initViewPager runs later from its callback, so
        // the bottom bar below is built before the pager has an adapter.
        requestPhonePermission();
        initBottomNavigation();
        StatusBarHelper.setColor(this, Color.WHITE);
    }

    private void initBottomNavigation() {
        bottomNavigationBar.setMode(1)
                .setBackgroundStyle(1);
        bottomNavigationBar.setActiveColor(R.color.blue_332);
        // Items are added as shopping, recommended, my. Tab positions 0 to 2 therefore match the
        // order in which initViewPager adds the fragments.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.trial_shopping_click, "商城")
                .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.trial_shopping_mormal)).setBadgeItem(shoppingTab))
                .addItem(new BottomNavigationItem(R.mipmap.recommended_click, "推荐")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.recommended_mormal)))
                .addItem(new BottomNavigationItem(R.mipmap.trial_my_click, "我的")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.trial_my_normal)))
                .setFirstSelectedPosition(0)
                .initialise();
        // Each tab position selects the pager page with the same index. Any position outside 0 to
        // 2 is ignored.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                switch (position) {
                    case 0:
                        viewpagerOne.setCurrentItem(0);
                        break;
                    case 1:
                        viewpagerOne.setCurrentItem(1);
                        break;
                    case 2:
                        viewpagerOne.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    /**
     * Builds the three pages in tab order and attaches them to the pager. It is called only from
     * the granted branch of the permission callback.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.clear();

        fragments.add(mallFragment.newInstance());
        fragments.add(recommendedFragment.newInstance());
        fragments.add(myFragment.newInstance());
        // The adapter is created only on the first call. A later call would reuse the existing
        // adapter with the list it was first given.
        if (fragmentAdapter == null)
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewpagerOne.setAdapter(fragmentAdapter);
        // A limit of 3 with only three pages keeps every page alive. Switching tabs therefore
        // never destroys and recreates a fragment.
        viewpagerOne.setOffscreenPageLimit(3);
        viewpagerOne.setCurrentItem(0);
        // Page changes feed back into the bottom bar, so the highlighted tab follows the pager.
        viewpagerOne.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bottomNavigationBar.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void requestPhonePermission() {
        // RxPermissions emits one Boolean for the single permission requested. The raw Consumer
        // receives it as Object, hence the cast before handling.
        getRxPermissions().request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handlePermissionResult((Boolean) o);
            }

            public void handlePermissionResult(Boolean isGranted) throws Exception {
                // Denial only shows a toast, and no retry is made here. Granting is the only path
                // that builds the pager.
                if (!isGranted) {
                    getToastView().showToast("亲，同意了权限才能更好的使用软件哦");
                } else {
                    initViewPager();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.audit_activity_main;
    }

    @Override
    public Object createPresenter() {
        // This screen needs no presenter; nothing in this class calls getPresenter().
        return null;
    }

    public static void launch(Activity activity) {
        ActivityNavigator.with(activity).to(MainActivity.class).launch();
    }
}
