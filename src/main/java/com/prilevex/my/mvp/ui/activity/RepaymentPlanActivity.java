/*
 * Shows a loan's repayment plan as a header plus two tabbed list pages, one for pending bills and
 * one for settled bills. initData builds the header holder and the pages, then asks the presenter
 * for the plan. showRepayPlan stores the plan, binds the header and hands each bill list to its
 * page by index. Both pay buttons open the repayment confirm route with borrowId, productId and
 * billIds. billIds is either "all" or the comma-joined ids from the public selectedBillIds set.
 */
package com.prilevex.my.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.listener.SampleFragmentPagerAdapter;
import com.prilevex.my.model.RepayPlanInfoBean;
import com.prilevex.my.mvp.contract.RepayPlanContract;
import com.prilevex.my.mvp.component.DaggerRepaymentPlanComponent;
import com.prilevex.my.mvp.presenter.RepaymentPlanPresenter;
import com.prilevex.my.mvp.ui.fragment.RepaymentPlanListFragment;
import com.prilevex.my.mvp.ui.holder.RepaymentPlanViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 还款计划
 */
@Route(path = "/my/RepaymentPlanActivity")
public class RepaymentPlanActivity extends DbActivity<RepaymentPlanPresenter> implements RepayPlanContract.RepayPlanView {
    @BindView(R.id.my_ac_repayment_plan_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.my_ac_repayment_plan_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.my_ac_repayment_plan_tv_all_submit)
    public TextView mAllSubmit;
    @BindView(R.id.my_ac_repayment_plan_ll_now_submit)
    LinearLayout mSubmit;
    @BindView(R.id.my_ac_repayment_plan_header_root)
    RelativeLayout mHeaderRoot;

    /**
     * Index 0 is the pending list and index 1 the settled list. showRepayPlan depends on this
     * order from createFragments.
     */
    List<RepaymentPlanListFragment> fragments;

    RepaymentPlanViewHolder headerViewHolder;
    /**
     * Null until the plan loads and again after onDestroy. Clicks made while it is null are
     * ignored.
     */
    RepayPlanInfoBean planInfo;
    public HashSet<String> selectedBillIds = new HashSet<>();

    /**
     * A new builder is made on each pay-now click, so ids never carry over between clicks.
     */
    public StringBuilder billIdsBuilder = null;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerRepaymentPlanComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.my_activity_repayment_plan;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The holder must exist before the plan arrives, because showRepayPlan binds the header
        // into it.
        headerViewHolder = new RepaymentPlanViewHolder(mHeaderRoot);
        initViews();
        // initViews runs first so fragments is set before showRepayPlan indexes it.
        presenter.loadRepayPlan();
    }

    @OnClick({R.id.my_ac_repayment_plan_tv_all_submit, R.id.my_ac_repayment_plan_ll_now_submit})
    public void onViewClick(View view) {
        Bundle bundle = new Bundle();
        // With no plan loaded there is no borrowId to send.
        if (planInfo == null) return;
        // The clickable state of the pay-all button serves as its enabled flag.
        if (R.id.my_ac_repayment_plan_tv_all_submit == view.getId() && isAllSubmitEnabled()) {
            //一键还款
            bundle.putString("borrowId", planInfo.getRepayPlan().getBorrowId());
            bundle.putString("billIds", "all");
            bundle.putString("productId", planInfo.getRepayPlan().getProductId());
        } else if (view.getId() == R.id.my_ac_repayment_plan_ll_now_submit) {
            //立即还款
            if (!hasSelectedBills()) return;
            billIdsBuilder = new StringBuilder();
            bundle.putString("borrowId", planInfo.getRepayPlan().getBorrowId());
            for (String billId : selectedBillIds) {
                billIdsBuilder.append(billId)
                        .append(",");
            }
            // Drops the trailing comma: ids a and b build "a,b," and become "a,b". HashSet
            // iteration order is not fixed, so the id order can vary.
            bundle.putString("billIds", billIdsBuilder.substring(0, billIdsBuilder.length() - 1).toString());
            bundle.putString("productId", planInfo.getRepayPlan().getProductId());
        }
        Navigator.navigate(this, "/money/AffirmRepayActivity", bundle);
    }

    @Override
    public void showRepayPlan(RepayPlanInfoBean repayPlanInfoBean) {
        this.planInfo = repayPlanInfoBean;
        // The pay-now bar is hidden while the plan reports serious overdue, and shown otherwise.
        mSubmit.setVisibility(planInfo.getRepayPlan().isSeriousOverdue() ? View.GONE : View.VISIBLE);
        headerViewHolder.bindHeader(repayPlanInfoBean.getRepayPlan());
        fragments.get(0).showWaitRepayPlans(repayPlanInfoBean.getWaitRepay());
        fragments.get(1).showFinishRepayPlans(repayPlanInfoBean.getFinishRepay());
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the header holder built in initData.
        headerViewHolder.release();
        planInfo = null;
    }

    private void initViews() {
        setupTabLayout(mTabLayout);
        fragments = createFragments();
        mViewPager.setAdapter(new SampleFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Links tabs and pages, so selecting a tab changes the page and swiping a page changes the
        // tab.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setupTabLayout(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Child 0 of the TabLayout is its tab strip. The cast depends on that strip being a
        // LinearLayout.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers are drawn only between tabs, inset by the 4dp dimension.
        tabStrip.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.public_dimen4dp));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.my_ac_repayment_plan_tab_middle_division);
        tabStrip.setDividerDrawable(drawable);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // the submit bar slides along while paging away from the first tab
                if (position == 0) mSubmit.scrollTo(positionOffsetPixels, 0);
            }
        });
    }

    private List<RepaymentPlanListFragment> createFragments() {
        List<RepaymentPlanListFragment> list = new ArrayList<>();
        // Add order fixes the indexes used in showRepayPlan: pending first, settled second.
        list.add(RepaymentPlanListFragment.newInstance(getResources().getString(R.string.my_ac_repayment_plan_tab_wait)));
        list.add(RepaymentPlanListFragment.newInstance(getResources().getString(R.string.my_ac_repayment_plan_tab_clear)));
        return list;
    }

    private boolean isAllSubmitEnabled() {
        return this.mAllSubmit.isClickable();
    }

    private boolean hasSelectedBills() {
        // the first pending bill has to be selected
        Iterator<RepayPlanInfoBean.RepayPlanInfoWaitRepayBean> iterator = planInfo.getWaitRepay().iterator();
        // With an empty pending list there is no first bill, so this check passes.
        if (iterator.hasNext() && !iterator.next().isSelect) {
            showMessage2("请选择账单");
            return false;
        }
        for (RepayPlanInfoBean.RepayPlanInfoWaitRepayBean bean : planInfo.getWaitRepay()) {
            // Any selected bill whose state is "2" blocks payment with a toast.
            if (bean.isSelect && "2".equals(bean.getBillState())) {
                showMessage2("账单还款处理中，请稍后再试");
                return false;
            }
        }
        return true;
    }

    @Override
    protected String getPageName() {
        return "bs_ym_hkjhy";
    }
}
