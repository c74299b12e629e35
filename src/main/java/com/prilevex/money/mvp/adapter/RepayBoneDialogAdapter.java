/*
 * Lists the bills of a tentative repayment in a dialog, showing the amount, period progress and
 * expiry for each row.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.mvp.bean.AppTentativeBean;

import java.util.List;

public class RepayBoneDialogAdapter extends BaseQuickAdapter<AppTentativeBean.BillListBean, BaseViewHolder> {


    public RepayBoneDialogAdapter(int layoutResId, @Nullable List<AppTentativeBean.BillListBean> data) {
        super(R.layout.money_repay_bone_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppTentativeBean.BillListBean item) {
        bindBillItem(helper, item);
    }

    protected void bindBillItem(BaseViewHolder helper, AppTentativeBean.BillListBean item) {
        // Amount and expiry are turned into text by concatenation with an empty string and shown
        // without further formatting.
        helper.setText(R.id.money, "" + item.getBillAmount());
        // Shows the bill's period over the total; for example, bill period 2 with nper 6 gives
        // 2/6期.
        helper.setText(R.id.nper, item.getBillNper() + "/" + item.getNper() + "期");
        helper.setText(R.id.date, "" + item.getGmtExpire());
    }
}
