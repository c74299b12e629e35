package com.prilevex.money.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.prilevex.commonres.view.DInTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.money.R;

/**
 * Binds the fragment's views and sends taps on the message icon, apply and repay buttons to
 * onViewClicked.
 */
public class MoneyFragment_ViewBinding implements Unbinder {
    private MoneyFragment target;

    private View moneyMsgView;
    private View applyAmountView;
    private View repayButtonView;
    private View overdueButtonView;
    private View repayOfflineView;
    private View overdueOfflineView;

    @UiThread
    public MoneyFragment_ViewBinding(final MoneyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.money_msg, "field 'moneyMsg' and method 'onViewClicked'");
        target.moneyMsg = Utils.castView(view, R.id.money_msg, "field 'moneyMsg'", ImageView.class);
        moneyMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.contentScroll = Utils.findRequiredViewAsType(source, R.id.contentScroll, "field 'contentScroll'", NestedScrollView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LinearLayout.class);
        target.boneHome = Utils.findRequiredViewAsType(source, R.id.bone_home, "field 'boneHome'", ConstraintLayout.class);
        target.stateMsg = Utils.findRequiredViewAsType(source, R.id.state_msg, "field 'stateMsg'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextSwitcher.class);
        target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
        target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
        target.tip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field 'tip3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apply_Amount, "field 'applyAmount' and method 'onViewClicked'");
        target.applyAmount = Utils.castView(view, R.id.apply_Amount, "field 'applyAmount'", TextView.class);
        applyAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.boneRepay = Utils.findRequiredViewAsType(source, R.id.bone_repay, "field 'boneRepay'", ConstraintLayout.class);
        target.repayShowAmount = Utils.findRequiredViewAsType(source, R.id.repay_showAmount, "field 'repayShowAmount'", DInTextView.class);
        target.repayStateMsg = Utils.findRequiredViewAsType(source, R.id.repay_StateMsg, "field 'repayStateMsg'", TextView.class);
        target.repayDate = Utils.findRequiredViewAsType(source, R.id.repay_date, "field 'repayDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.repay_offline, "field 'repayOffline' and method 'onViewClicked'");
        target.repayOffline = Utils.castView(view, R.id.repay_offline, "field 'repayOffline'", Button.class);
        repayOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.repay_button, "field 'repayButton' and method 'onViewClicked'");
        target.repayButton = Utils.castView(view, R.id.repay_button, "field 'repayButton'", Button.class);
        repayButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bone_repaying = Utils.findRequiredViewAsType(source, R.id.bone_repaying, "field 'bone_repaying'", ConstraintLayout.class);
        target.repayingShowAmount = Utils.findRequiredViewAsType(source, R.id.repaying_showAmount, "field 'repayingShowAmount'", DInTextView.class);
        target.repayingStateMsg = Utils.findRequiredViewAsType(source, R.id.repaying_StateMsg, "field 'repayingStateMsg'", TextView.class);
        target.repayingNperMsg = Utils.findRequiredViewAsType(source, R.id.repaying_nperMsg, "field 'repayingNperMsg'", TextView.class);
        target.repaying_promptMsg = Utils.findRequiredViewAsType(source, R.id.repaying_promptMsg, "field 'repaying_promptMsg'", TextView.class);
        target.boneOverdue = Utils.findRequiredViewAsType(source, R.id.bone_overdue, "field 'boneOverdue'", ConstraintLayout.class);
        target.boneOverdueMoney = Utils.findRequiredViewAsType(source, R.id.overdue_showAmount, "field 'boneOverdueMoney'", DInTextView.class);
        target.overdueStateMsg = Utils.findRequiredViewAsType(source, R.id.overdue_stateMsg, "field 'overdueStateMsg'", TextView.class);
        target.overdueNperMsg = Utils.findRequiredViewAsType(source, R.id.overdue_nperMsg, "field 'overdueNperMsg'", TextView.class);
        target.overduePromptMsg = Utils.findRequiredViewAsType(source, R.id.overdue_promptMsg, "field 'overduePromptMsg'", TextView.class);
        target.boneManual = Utils.findRequiredViewAsType(source, R.id.bone_manual, "field 'boneManual'", ConstraintLayout.class);
        target.manualStateMsg = Utils.findRequiredViewAsType(source, R.id.manual_stateMsg, "field 'manualStateMsg'", TextView.class);
        target.boneManualMoney = Utils.findRequiredViewAsType(source, R.id.manual_showAmount, "field 'boneManualMoney'", DInTextView.class);
        target.manualPromptMsg = Utils.findRequiredViewAsType(source, R.id.manual_promptMsg, "field 'manualPromptMsg'", TextView.class);
        target.check_tip1 = Utils.findRequiredViewAsType(source, R.id.check_tip1, "field 'check_tip1'", TextView.class);
        target.check_tip2 = Utils.findRequiredViewAsType(source, R.id.check_tip2, "field 'check_tip2'", TextView.class);
        target.check_tip3 = Utils.findRequiredViewAsType(source, R.id.check_tip3, "field 'check_tip3'", TextView.class);
        target.rv_bottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rv_bottom'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.bone_banner, "field 'banner'", BGABanner.class);
        target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.overdueButton, "method 'onViewClicked'");
        overdueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.overdue_offline, "method 'onViewClicked'");
        overdueOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyMsg = null;
        target.smart = null;
        target.contentScroll = null;
        target.webView = null;
        target.boneHome = null;
        target.stateMsg = null;
        target.tvMoney = null;
        target.tip1 = null;
        target.tip2 = null;
        target.tip3 = null;
        target.applyAmount = null;
        target.boneRepay = null;
        target.repayShowAmount = null;
        target.repayStateMsg = null;
        target.repayDate = null;
        target.repayOffline = null;
        target.repayButton = null;
        target.bone_repaying = null;
        target.repayingShowAmount = null;
        target.repayingStateMsg = null;
        target.repayingNperMsg = null;
        target.repaying_promptMsg = null;
        target.boneOverdue = null;
        target.boneOverdueMoney = null;
        target.overdueStateMsg = null;
        target.overdueNperMsg = null;
        target.overduePromptMsg = null;
        target.boneManual = null;
        target.manualStateMsg = null;
        target.boneManualMoney = null;
        target.manualPromptMsg = null;
        target.check_tip1 = null;
        target.check_tip2 = null;
        target.check_tip3 = null;
        target.rv_bottom = null;
        target.banner = null;
        target.remind = null;

        moneyMsgView.setOnClickListener(null);
        moneyMsgView = null;
        applyAmountView.setOnClickListener(null);
        applyAmountView = null;
        repayButtonView.setOnClickListener(null);
        repayButtonView = null;
        overdueButtonView.setOnClickListener(null);
        overdueButtonView = null;
        repayOfflineView.setOnClickListener(null);
        repayOfflineView = null;
        overdueOfflineView.setOnClickListener(null);
        overdueOfflineView = null;
    }
}
