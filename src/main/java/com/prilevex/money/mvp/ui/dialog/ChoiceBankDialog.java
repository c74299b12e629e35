/*
 * Bottom sheet listing the user's bank cards in two groups. The first group shows at once; unless
 * onlyBindCard is set, a footer "more" view appends the second group when tapped. showDialog
 * stores the groups, selection, title and callback before showing, and initView builds the adapter
 * from them. Picking a card hands it and its position to the callback and dismisses. The know view
 * opens the bind-card screen, and the close view dismisses.
 */
package com.prilevex.money.mvp.ui.dialog;

import com.prilevex.commonres.dialog.BaseFragmentDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.money.R;
import com.prilevex.money.R2;
import com.prilevex.money.mvp.adapter.ChoiceBankAdapter;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;

import java.util.List;

/**
 * 银行卡选择dialog
 */
public class ChoiceBankDialog extends BaseFragmentDialog {


    private String title;
    /**
     * Index 0 is listed first. Index 1 is appended by the more view, so it must exist whenever
     * onlyBindCard is false.
     */
    List<List<AppUserBankCardBean.UserBankCardListBean>> bankCardGroups;
    ChoiceBankAdapter adapter;
    @BindView(R2.id.money_title)
    TextView moneyTitle;
    @BindView(R2.id.money_know)
    TextView moneyKnow;
    @BindView(R2.id.money_rv)
    RecyclerView moneyRv;
    @BindView(R2.id.money_close)
    ImageView moneyClose;
    /**
     * Position in group 0 of the card to mark as selected when the adapter is built.
     */
    public int selectedPosition = 0;

    private boolean onlyBindCard;
    BankSelectListener callback;


    @OnClick({R2.id.money_know, R2.id.money_close})
    public void onViewClicked(View view) {
        // Opens the bind-card screen with onlyBindCard set to true. This dialog stays open behind
        // it.
        if (view.getId() == R.id.money_know){
                Bundle bundle = new Bundle();
                bundle.putBoolean("onlyBindCard",true);
                Navigator.navigate(getActivity(),"/certification/BindCardActivity",bundle);
        }else if(view.getId() == R.id.money_close){
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.money_choice_bankcard;
    }


    public interface BankSelectListener{
        void affirm(Object bankCardBean, int selectedPosition);
    }

    /**
     *
     * @param fragmentManager 必须参数 fm
     * @param bankCardGroups 银行卡A区B区 数据 onlyBindCard为false是必须传入有B
     * @param selectedPosition 选中位置 对应A区
     * @param onlyBindCard  如为true不显示更多按钮
     * @param title         标题文字
     * @param callback      回调
     */
    public void showDialog(FragmentManager fragmentManager, List<List<AppUserBankCardBean.UserBankCardListBean>> bankCardGroups,int selectedPosition, Boolean onlyBindCard, String title, BankSelectListener callback) {
        // Every field must be set before show, because initView reads them when the view is built.
        this.bankCardGroups = bankCardGroups;
        this.title = title;
        // Unboxed from Boolean, so a null argument throws NullPointerException here.
        this.onlyBindCard = onlyBindCard;
        this.callback = callback;
        this.selectedPosition = selectedPosition;
        super.show(fragmentManager, "bank");
    }


    @Override
    protected void initView() {
        // Group 0 must exist. Its list becomes the adapter's initial data.
        adapter = new ChoiceBankAdapter(0,bankCardGroups.get(0),selectedPosition);
        moneyRv.setLayoutManager(new LinearLayoutManager(context));
        moneyRv.setAdapter(adapter);
        moneyTitle.setText(title);
        adapter.setOnBankSelectedListener((data, position) -> onBankSelected(data, position));
        // Returning early adds no footer, so group 1 is never read.
        if (onlyBindCard)
            return;
        View headView = LayoutInflater.from(context).inflate(R.layout.money_choice_bankcard_head, null);
        TextView more = (TextView) headView.findViewById(R.id.more);
        more.setOnClickListener(v -> onMoreClicked(headView,v));
        // Added as a footer despite its name, so the more view sits below the cards.
        adapter.addFooterView(headView);
    }

    private void onBankSelected(AppUserBankCardBean.UserBankCardListBean data, int position) {
        // The callback runs before dismiss, so it sees the dialog still showing.
        callback.affirm(data,position);
        dismiss();
    }

    private void onMoreClicked(View headView,View v) {
        // Hiding the footer means more can be used only once. Two cards plus a second group of
        // three become five rows.
        headView.setVisibility(View.GONE);
        adapter.addData(bankCardGroups.get(1));
    }

    @Override
    protected int getGravity() {
        // Anchors the sheet to the bottom, keeps it open on outside taps, and makes it full
        // height.
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancelOutside() {
        return false;
    }

    @Override
    public int getHeight() {
        return FrameLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the footer when the view goes away. initView adds a fresh one each time it runs.
        adapter.removeAllFooterView();
    }
}
