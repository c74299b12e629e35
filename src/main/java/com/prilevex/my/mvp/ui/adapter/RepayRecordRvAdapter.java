/*
 * Binds repayment records into rows that show the product, account, time, amount and a colored
 * state label. The raw base adapter hands each item to convert, which casts it to a repayment
 * record before binding. Colors are looked up by name in the map given at construction, and rows
 * have no click handling.
 */
package com.prilevex.my.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.my.R;
import com.prilevex.my.model.RepaymentRecordBean;

import java.util.HashMap;
import java.util.List;

public class RepayRecordRvAdapter extends BaseQuickAdapter {

    /**
     * Keyed by color resource name, with resolved colors as values; each key that a state uses
     * must be present.
     */
    HashMap<String, Integer> colorMap;

    public RepayRecordRvAdapter(int layoutResId, @Nullable List<RepaymentRecordBean.RepaymentRecordInfoBean> data,
            HashMap<String, Integer> colorMap) {
        super(layoutResId, data);
        this.colorMap = colorMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a repayment record, or this cast throws.
        bindRecord(helper, (RepaymentRecordBean.RepaymentRecordInfoBean) item);
    }

    protected void bindRecord(BaseViewHolder holder, RepaymentRecordBean.RepaymentRecordInfoBean bean) {
        bindViews(holder, bean);
    }

    private void bindViews(BaseViewHolder holder, RepaymentRecordBean.RepaymentRecordInfoBean bean) {
        ((TextView) holder.getView(R.id.my_item_fg_repayment_record_name)).setText(bean.getProductName());
        setStateText(((TextView) holder.getView(R.id.my_item_fg_repayment_record_state)),
                bean.getRepayState());
        ((TextView) holder.getView(R.id.my_item_fg_repayment_record_card)).setText(bean.getRepayAccount());
        ((TextView) holder.getView(R.id.my_item_fg_repayment_record_date)).setText(bean.getRepayTime());
        ((TextView) holder.getView(R.id.my_item_fg_repayment_record_amount)).setText("¥" + bean
                .getRepayAmount());
    }

    /**
     * 设置不同状态的文字和颜色
     * 状态 新建状态：0;还款成功：1; 还款中：2; 还款失败：-1
     *
     * @param stateView 展示的textview
     * @param stateCode 状态码
     */
    private void setStateText(TextView stateView, int stateCode) {
        // New (0) and failed (-1) both use orange, success (1) is green, and in progress (2) uses
        // the main color; any other code changes nothing on the view.
        switch (stateCode) {
            case 0:
                stateView.setText("新建状态");
                stateView.setTextColor(colorMap.get("public_orange_text"));

                break;
            case 1:
                stateView.setText("还款成功");
                stateView.setTextColor(colorMap.get("public_green_text"));
                break;
            case 2:
                stateView.setText("还款中");
                stateView.setTextColor(colorMap.get("public_main_color"));
                break;
            case -1:
                stateView.setText("还款失败");
                stateView.setTextColor(colorMap.get("public_orange_text"));
                break;
        }
    }

}
