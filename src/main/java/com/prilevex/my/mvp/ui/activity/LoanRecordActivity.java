/*
 * Lists loan records under two tabs, borrowing and repayment, each backed by its own list fragment
 * in a view pager. The tab layout is styled with fixed, filling tabs and middle dividers before
 * being linked to the pager. Selecting a tab copies its text into the title bar.
 */
package com.prilevex.my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.listener.SampleFragmentPagerAdapter;
import com.prilevex.my.listener.TabSelectedAdapter;
import com.prilevex.my.mvp.contract.LoanRecordActivityContract;
import com.prilevex.my.mvp.component.DaggerLoanRecordComponent;
import com.prilevex.my.mvp.presenter.LoanRecordPresenter;
import com.prilevex.my.mvp.ui.fragment.LoanRecordListFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/LoanRecordActivity") public class LoanRecordActivity
    extends DbActivity<LoanRecordPresenter> implements LoanRecordActivityContract.LoanRecordActivityView {
  @BindView(R.id.my_ac_loan_record_title_bar) CustomTitle mCustomTitle;
  @BindView(R.id.my_ac_loan_record_tab_layout) TabLayout mTabLayout;
  @BindView(R.id.my_ac_loan_record_view_pager) ViewPager mViewPager;

  @Override
  public void injectComponent(@NonNull AppComponent appComponent) {
    DaggerLoanRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.my_activity_loan_record;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    setupTabs();
  }

  /**
   * Left empty, so messages sent to this view are not shown.
   */
  @Override
  public void showMessage2(@NonNull String message) {

  }

  private void setupTabs() {
    styleTabLayout(mTabLayout);
    SampleFragmentPagerAdapter mPagerAdapter =
        new SampleFragmentPagerAdapter(getSupportFragmentManager(), createFragments());
    mViewPager.setAdapter(mPagerAdapter);
    // Linking the tabs to the pager takes each tab's label from the adapter, which the title
    // update then reads.
    mTabLayout.setupWithViewPager(mViewPager);
    mTabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        // Sets the title bar to the selected tab's label.
        mCustomTitle.setTitle(tab.getText().toString());
      }
    });
  }

  /**
   * 描述：定制化TabLayout
   *
   * @param tabLayout tabLayout
   */
  private void styleTabLayout(TabLayout tabLayout) {
    tabLayout.setTabMode(TabLayout.MODE_FIXED);
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    // Assumes the tab layout's first child is the LinearLayout strip holding the tabs, which is
    // where the dividers are applied.
    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
    mTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    mTabStrip.setDividerPadding(
        getResources().getDimensionPixelSize(R.dimen.public_dimen4dp));
    mTabStrip.setDividerDrawable(
        ContextCompat.getDrawable(this, R.drawable.my_ac_repayment_plan_tab_middle_division));
  }

  private List<LoanRecordListFragment> createFragments() {
    List<LoanRecordListFragment> fragments = new ArrayList<>();
    // Fragment order sets tab order: borrowing first, repayment second.
    fragments.add(LoanRecordListFragment.newInstance(getResources().getString(R.string.my_ac_loan_record_borrow)));
    fragments.add(LoanRecordListFragment.newInstance(getResources().getString(R.string.my_ac_loan_record_repay)));
    return fragments;
  }

  @Override protected String getPageName() {
    return "bs_ym_jhjly";
  }
}
