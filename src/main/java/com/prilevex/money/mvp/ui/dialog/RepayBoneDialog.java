/*
 * Shows a full-screen-height dialog that lists bill entries under a total repayment line, closed
 * by a single acknowledge button. showDialog stores the bill list and total before showing.
 * initView then looks up its views by id, writes the total, wires the button to dismiss, and fills
 * the list with RepayBoneDialogAdapter.
 */
package com.prilevex.money.mvp.ui.dialog;

import com.prilevex.commonres.dialog.BaseFragmentDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prilevex.money.R;
import com.prilevex.money.mvp.adapter.RepayBoneDialogAdapter;
import com.prilevex.money.mvp.bean.AppTentativeBean;

import java.util.List;

public class RepayBoneDialog extends BaseFragmentDialog {
    /**
     * Looked up by id in initView rather than bound by annotation.
     */
    RecyclerView recyclerView;

    /**
     * Supplied by showDialog and handed to the adapter as given.
     */
    List<AppTentativeBean.BillListBean> bills;


    private String money;

    public void showDialog(FragmentManager supportFragmentManager, List<AppTentativeBean.BillListBean> data, String money) {
        // Stored before show because initView reads both values when building the views.
        this.money = money;
        bills = data;
        show(supportFragmentManager, "repay");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.money_repay_bone_dialog;
    }

    @Override
    public int getThemeResId() {
        return R.style.public_dialog_share_style;
    }

    @Override
    public int getDialogHeight() {
        // Sizes the dialog to the whole screen height of the host activity.
        return getScreenHeight(getActivity());
    }

    @Override
    protected void initView() {
        recyclerView = rootView.findViewById(R.id.money_rv);
        TextView totalMoney = rootView.findViewById(R.id.money);
        // The amount is appended as given after the label and currency sign; for example "1200.00"
        // displays as 总还款金额：¥1200.00.
        totalMoney.setText("总还款金额：¥" + money);
        rootView.findViewById(R.id.money_know).setOnClickListener(this::onKnowClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A vertical linear list backed directly by the bill list passed to showDialog.
        recyclerView.setAdapter(new RepayBoneDialogAdapter(0, bills));
    }

    private void onKnowClick(View view) {
        dismiss();
    }

    @Override
    protected int getGravity() {
        // No gravity is forced, so placement comes from the base dialog and theme.
        return Gravity.NO_GRAVITY;
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        // Only the acknowledge button closes it; outside touches are ignored.
        return false;
    }
}
