/*
 * Binds three header text views through ButterKnife and fills them from a RepayPlanInfoHeaderBean:
 * the product name as given, the borrow time after a "日期:" label, and the remaining amount through
 * DecimalFormatUtils.formatMoney.
 */
package com.prilevex.my.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilevex.commonres.utils.DecimalFormatUtils;
import com.prilevex.my.R;
import com.prilevex.my.model.RepayPlanInfoBean;

public class RepaymentPlanViewHolder {
    @BindView(R.id.my_ac_repayment_plan_tv_blue_collar)
    TextView mProductName;
    @BindView(R.id.my_ac_repayment_plan_tv_money)
    TextView mRemainAmout;
    @BindView(R.id.my_ac_repayment_plan_tv_date)
    TextView mBorrowTime;

    private Unbinder binder;

    public RepaymentPlanViewHolder(View contentView) {
        binder = ButterKnife.bind(this, contentView);
    }

    public void bindHeader(RepayPlanInfoBean.RepayPlanInfoHeaderBean headerBean) {
        mProductName.setText(headerBean.getProduceName());
        mBorrowTime.setText("日期:" + headerBean.getBorrowTime());
        mRemainAmout.setText(DecimalFormatUtils.formatMoney(headerBean.getRemainAmount()));
    }

    /**
     * The binder is nulled so that repeated calls do nothing, because unbinding twice would throw.
     */
    public void release() {
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }


}
