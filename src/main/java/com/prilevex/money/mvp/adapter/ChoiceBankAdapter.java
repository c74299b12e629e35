/*
 * Lists the user's bank cards as a single-choice list with a radio mark on the chosen row. Each
 * bind sets the title and a tip line that depend on the Alipay flag and maintain state, then shows
 * the radio only if the row's layout position is in selectedPositions. A tap replaces the
 * selection, rebinds all rows and reports the card and its position to the listener, which must be
 * set beforehand.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBankAdapter extends BaseQuickAdapter<AppUserBankCardBean.UserBankCardListBean, BaseViewHolder> {
    OnBankSelectedListener bankListener;

    public void setOnBankSelectedListener(OnBankSelectedListener listener) {
        bankListener = listener;
    }

    public interface OnBankSelectedListener {
        void bank(AppUserBankCardBean.UserBankCardListBean bank, int position);
    }

    /**
     * Always holds exactly one layout position, seeded by the constructor. A value matching no
     * row, such as -1, leaves every radio hidden until a tap.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<>();

    public ChoiceBankAdapter(int layoutResId, @Nullable List<AppUserBankCardBean.UserBankCardListBean> data, int selectedPosition) {
        super(R.layout.money_choice_bankcard_item, data);
        selectedPositions.add(selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppUserBankCardBean.UserBankCardListBean item) {
        bindBank(helper, item);
    }

    protected void bindBank(BaseViewHolder helper, AppUserBankCardBean.UserBankCardListBean item) {
        int colorAuxiliary = mContext.getResources().getColor(R.color.public_auxiliary_color);
        int colorHint = mContext.getResources().getColor(R.color.public_hint_text);
        // Entries with alipay 1 show the bank name alone, with the gray description in hint color.
        if (item.getAlipay() == 1) {
            helper.setText(R.id.money_title, item.getBankName());
            helper.setText(R.id.bank_tip, item.getGrayDesc());
            helper.setTextColor(R.id.bank_tip, colorHint);
        } else {
            // Other cards append the tail card number in parentheses and show the red description.
            helper.setText(R.id.money_title, item.getBankName() + "(" + item.getTailCardNo() + ")");
            helper.setText(R.id.bank_tip, item.getRedDesc());
            // The tip uses the auxiliary color only when maintain state is 1, and the hint color
            // otherwise.
            helper.setTextColor(R.id.bank_tip, item.getMaintainState() == 1 ? colorAuxiliary : colorHint);
        }
        helper.getView(R.id.recommend).setVisibility(item.getShowSuperscript() == 1 ? View.VISIBLE : View.GONE);
        ImageView iv = helper.getView(R.id.bankIc);
        Glide.with(mContext).load(item.getBankIcon()).into(iv);
        //设置点击事件
        helper.getView(R.id.money_click).setOnClickListener(v -> onBankClick(helper, item, v));

        if (selectedPositions.contains(helper.getLayoutPosition())) {
            helper.getView(R.id.money_radio).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.money_radio).setVisibility(View.GONE);
        }
    }

    private void onBankClick(BaseViewHolder helper, AppUserBankCardBean.UserBankCardListBean item, View v) {
        // Clearing before adding keeps the selection to one row. notifyDataSetChanged then rebinds
        // every row, so the previously chosen row hides its radio.
        selectedPositions.clear();
        selectedPositions.add(helper.getLayoutPosition());
        helper.getView(R.id.money_radio).setVisibility(View.VISIBLE);
        notifyDataSetChanged();
        bankListener.bank(item, helper.getLayoutPosition());
    }
}
