/*
 * Shows one tab of a repayment plan, either pending or finished plans, in a vertical RecyclerView.
 * The tab is fixed by fragmentType, set in newInstance and compared in initView against the
 * wait-tab string resource. Only the adapter for that tab is built, so only the matching show
 * method can be called afterwards. The host activity shares its all-submit button, which
 * showWaitRepayPlans enables or greys out. Both adapters receive this fragment and release it in
 * onDestroy.
 */
package com.prilevex.my.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.model.RepayPlanInfoBean;
import com.prilevex.my.mvp.contract.RepaymentPlanListContract;
import com.prilevex.my.mvp.component.DaggerRepaymentPlanListComponent;
import com.prilevex.my.mvp.presenter.RepaymentPlanListPresenter;
import com.prilevex.my.mvp.ui.activity.RepaymentPlanActivity;
import com.prilevex.my.mvp.ui.adapter.RepaymentPlanListFinishRvAdapter;
import com.prilevex.my.mvp.ui.adapter.RepaymentPlanListWaitRvAdapter;

import java.util.ArrayList;
import java.util.List;

@AgentFragment.LayoutId(layoutId = 2131689606)
public class RepaymentPlanListFragment extends AgentFragment<RepaymentPlanListPresenter> implements RepaymentPlanListContract.RepaymentPlanListView {

    @BindView(R.id.my_fg_repayment_plan_list_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.my_fg_repayment_plan_list_submit_bottom)
    View mSubmitBottom;

    /**
     * Host activity, set in initView by a cast, so the fragment must be attached to a
     * RepaymentPlanActivity; it is null before initView runs.
     */
    public RepaymentPlanActivity activity;

    /**
     * Exactly one of these two adapters is non-null after initView, depending on the tab.
     */
    RepaymentPlanListWaitRvAdapter waitAdapter;
    RepaymentPlanListFinishRvAdapter finishAdapter;

    /**
     * Any title other than the wait-tab string, including null, gives a finished-plans fragment.
     */
    public static RepaymentPlanListFragment newInstance(String title) {
        RepaymentPlanListFragment fragment = new RepaymentPlanListFragment();
        fragment.fragmentType = title;
        return fragment;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this fragment as its module, then
        // injects the presenter into this fragment.
        DaggerRepaymentPlanListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = (RepaymentPlanActivity) getActivity();

        if (getResources().getString(R.string.my_ac_repayment_plan_tab_wait).equals(fragmentType)) {
            waitAdapter = new RepaymentPlanListWaitRvAdapter(R.layout.my_item_adapter_fg_repayment_plan, new ArrayList<>(), this);
        } else {
            // The bottom submit area is shown only on the wait tab.
            mSubmitBottom.setVisibility(View.GONE);
            finishAdapter = new RepaymentPlanListFinishRvAdapter(R.layout.my_item_adapter_fg_repayment_plan, new ArrayList<>(), this);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getResources().getString(R.string.my_ac_repayment_plan_tab_wait).equals(fragmentType)) {
            mRecyclerView.setAdapter(waitAdapter);
        } else {
            mRecyclerView.setAdapter(finishAdapter);
        }
    }

    /**
     * Precondition: this fragment is the wait tab, or waitAdapter is null. The button is made
     * clickable first, then any bill with state "2" greys it and stops the scan. For states
     * "1","2","1" the second item disables it, while an empty list leaves it clickable.
     */
    public void showWaitRepayPlans(List<RepayPlanInfoBean.RepayPlanInfoWaitRepayBean> list) {
        activity.mAllSubmit.setClickable(true);
        for (RepayPlanInfoBean.RepayPlanInfoWaitRepayBean bean : list) {
            //有账单的billState为"2"时,不能使用全部提交,把该按钮置灰
            if ("2".equals(bean.getBillState())) {
                activity.mAllSubmit.setBackground(getResources().getDrawable(R.drawable.public_bg_submit_unclickable));
                activity.mAllSubmit.setClickable(false);
                break;
            }
        }
        waitAdapter.refreshData(list);
    }

    public void showFinishRepayPlans(List<RepayPlanInfoBean.RepayPlanInfoFinishRepayBean> list) {
        finishAdapter.refreshData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (waitAdapter != null) {
            waitAdapter.releaseFragment();
            waitAdapter = null;
        }
        if (finishAdapter != null) {
            finishAdapter.releaseFragment();
            finishAdapter = null;
        }
    }
}
