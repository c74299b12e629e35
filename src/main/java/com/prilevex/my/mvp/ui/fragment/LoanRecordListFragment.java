/*
 * Shows either a borrow-record list or a repayment-record list in one RecyclerView, chosen by
 * comparing fragmentType with a string resource. initData fills the color map, builds the adapter
 * for the chosen type and asks the presenter for the matching records. The presenter answers
 * through showLoanRecords or showRepaymentRecords, which either fill the adapter or switch to the
 * no-data panel. Clicks on the no-data button pass a 500 ms repeat filter before navigating to the
 * main screen with a "lable" extra of "loan".
 */
package com.prilevex.my.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.my.R;
import com.prilevex.my.R2;
import com.prilevex.my.aspect.AspectBindingHolder;
import com.prilevex.my.model.LoanRecordBean;
import com.prilevex.my.model.RepaymentRecordBean;
import com.prilevex.my.mvp.contract.LoanRecordContract;
import com.prilevex.my.mvp.component.DaggerLoanRecordListComponent;
import com.prilevex.my.mvp.presenter.LoanRecordListPresenter;
import com.prilevex.my.mvp.ui.adapter.LoanRecordRvAdapter;
import com.prilevex.my.mvp.ui.adapter.RepayRecordRvAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AgentFragment.LayoutId(layoutId = R2.layout.my_fragment_loan_record_list)
public class LoanRecordListFragment extends AgentFragment<LoanRecordListPresenter> implements LoanRecordContract.LoanRecordView {

    private static JoinPoint.StaticPart onViewClickJoinPoint = null;

    @BindView(R2.id.my_fg_loan_record_detail_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.my_fg_loan_record_no_data_root)
    LinearLayout mNoDataRoot;
    @BindView(R2.id.my_fg_loan_record_no_data_content)
    TextView mNoDataContent;
    @BindView(R2.id.my_fg_loan_record_tv_btn)
    TextView mNoDataBtn;

    HashMap<String, Integer> colorMap = new HashMap<>();

    static {
        // Runs once at class load, so onViewClickJoinPoint is set before any click arrives.
        initJoinPoints();
    }

    // Static join point used by the click aspect woven around onViewClick
    private static void initJoinPoints() {
        Factory factory = new Factory("LoanRecordListFragment.java", LoanRecordListFragment.class);
        onViewClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClick", "com.prilevex.my.mvp.ui.fragment.LoanRecordListFragment",
                        "android.view.View", "view", "", "void"), 140);
    }

    /**
     * Any type equal to the my_ac_loan_record_borrow string gives the borrow list. Every other
     * value, including null, gives the repayment list.
     */
    public static LoanRecordListFragment newInstance(String type) {
        LoanRecordListFragment loanRecordListFragment = new LoanRecordListFragment();
        loanRecordListFragment.fragmentType = type;
        return loanRecordListFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Supplies the presenter that initData calls, and hands this fragment to the component as
        // its view.
        DaggerLoanRecordListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The map is filled before the adapters are created because both adapters are given it.
        initColorMap();
        initRecyclerView();
        if (isBorrowType()) {
            presenter.loadLoanRecords();
        } else {
            presenter.loadRepaymentRecords();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(context.getApplicationContext(), message);
    }

    @Override
    public void showLoanRecords(LoanRecordBean loanRecordBean) {
        // A null list and an empty list both fall through to showEmpty. The cast relies on
        // initRecyclerView having installed a LoanRecordRvAdapter, which holds because both
        // methods choose by isBorrowType.
        if (loanRecordBean.getBorrowList() != null && loanRecordBean.getBorrowList().size() != 0) {
            mNoDataRoot.setVisibility(View.GONE);
            ((LoanRecordRvAdapter) mRecyclerView.getAdapter()).setNewData(loanRecordBean.getBorrowList());
        }else {
            showEmpty();
        }
    }

    @Override
    public void showEmpty() {
        // The borrow empty state keeps the button visible, unlike the repayment empty state set in
        // hideLoading.
        mNoDataRoot.setVisibility(View.VISIBLE);
        mNoDataBtn.setVisibility(View.VISIBLE);
        mNoDataContent.setText("还没有借款记录呢～");
    }

    @Override
    public void showRepaymentRecords(RepaymentRecordBean repaymentRecordBean) {
        if (repaymentRecordBean.getRepayList() != null && repaymentRecordBean.getRepayList().size() != 0) {
            mNoDataRoot.setVisibility(View.GONE);
            ((RepayRecordRvAdapter) mRecyclerView.getAdapter()).setNewData(repaymentRecordBean.getRepayList());
        }else {
            // An empty repayment list is shown through the overridden hideLoading. Because of
            // this, any call to hideLoading also shows the no-repayment panel.
            hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        mNoDataRoot.setVisibility(View.VISIBLE);
        mNoDataBtn.setVisibility(View.GONE);
        mNoDataContent.setText("还没有还款记录呢～");
    }


    /*---------------------------------limit operation---------------------------------*/
    @OnClick(R2.id.my_fg_loan_record_tv_btn)
    public void onViewClick(View view) {
        // Builds the runtime join point with this fragment as both this and target and the clicked
        // view as its only argument, then hands it to the around step.
        JoinPoint joinPoint = Factory.makeJP(onViewClickJoinPoint, this, this, view);
        onViewClickAround(this, view, joinPoint, AspectBindingHolder.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Ignores repeated clicks on the same view within 500 ms
    private static final void onViewClickAround(LoanRecordListFragment fragment, View view, JoinPoint joinPoint,
            AspectBindingHolder aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        // The last View among the arguments wins; onViewClick passes exactly one.
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            // The previous click time is stored on the view itself, keyed by the view's own id. A
            // missing tag counts as 0, so the first click always passes.
            Object tag = clickedView.getTag(clickedView.getId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - lastClickTime > 500L) {
                onViewClickBody(fragment, view, proceedingJoinPoint);
            }
            // The time is saved even when a click is skipped, so the window slides. For clicks at
            // 1000, 1300 and 1700 ms, only the first runs, because the gaps of 300 and 400 are not
            // over 500.
            clickedView.setTag(clickedView.getId(), Long.valueOf(timeInMillis));
        }
    }

    private static final void onViewClickBody(LoanRecordListFragment fragment, View view, JoinPoint joinPoint) {
        // The id is compared against R.id, the runtime id, rather than the R2 constant used in the
        // annotations.
        if (view.getId() == R.id.my_fg_loan_record_tv_btn) {
            Bundle bundle = new Bundle();
            bundle.putString("lable", "loan");
            Navigator.navigate(fragment.getActivity(), "/app/MainActivity", bundle);
        }
    }

    /*----------------------------------private-----------------------------------*/
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter adapter;
        if (isBorrowType()) {
            // setNavigationListener returns the adapter, so the chained result is what gets
            // installed. Tapping a borrow item opens its detail by borrow number; repayment items
            // get no listener.
            adapter = new LoanRecordRvAdapter(R.layout.my_item_adapter_fg_loan_record,
                    new ArrayList<>(), colorMap).setNavigationListener(borrowNo -> navigateToDetail(borrowNo));
        } else {
            adapter = new RepayRecordRvAdapter(
                    R.layout.my_item_adapter_fg_repayment_record,
                    new ArrayList<>(), colorMap);
        }
        mRecyclerView.setAdapter(adapter);
    }


    private void navigateToDetail(String borrowNo) {
        // The cast requires the fragment's context to be an Activity.
        Activity currentActivity = (Activity) context;
        ARouter.getInstance().build("/my/LoanDetailActivity")
                .withString("LoanRecordBorrowNo", borrowNo)
                .navigation(currentActivity);
    }

    private boolean isBorrowType() {
        // This needs the fragment's resources, so it is only valid once the fragment is attached,
        // as it is in initData.
        return getResources().getString(R.string.my_ac_loan_record_borrow).equals(fragmentType);
    }

    private void initColorMap() {
        // Each color is stored under the name of its resource, for the adapters to read.
        colorMap.put("public_main_color", getResources().getColor(R.color.public_main_color));
        colorMap.put("public_green_text", getResources().getColor(R.color.public_green_text));
        colorMap.put("public_orange_text", getResources().getColor(R.color.public_orange_text));
    }
}
