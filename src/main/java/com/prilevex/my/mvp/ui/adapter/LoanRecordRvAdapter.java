/*
 * Binds loan records into rows that show the date, product, amount and a colored state label, and
 * reports a row click as that record's borrow number. The base adapter is raw, so convert casts
 * each item to a loan record before binding. State colors come from the map passed at
 * construction, keyed by resource name.
 */
package com.prilevex.my.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.my.R;
import com.prilevex.my.model.LoanRecordBean;

import java.util.HashMap;
import java.util.List;

public class LoanRecordRvAdapter extends BaseQuickAdapter {
    public NavigationListener listener;
    /**
     * Values are resolved colors passed straight to setTextColor. The map needs a key for every
     * state that is looked up, because a missing key unboxes null.
     */
    HashMap<String, Integer> colorMap;  //由于要在adpter里面使用颜色 故初始化时传进去

    public LoanRecordRvAdapter(int layoutResId, @Nullable List<LoanRecordBean.LoanRecordInfoBean> data,
            HashMap<String, Integer> colorMap) {
        super(layoutResId, data);
        this.colorMap = colorMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a loan record, or this cast throws.
        bindRecord(helper, (LoanRecordBean.LoanRecordInfoBean) item);
    }

    protected void bindRecord(BaseViewHolder holder, LoanRecordBean.LoanRecordInfoBean bean) {
        bindViews(holder, bean);
    }

    private void bindViews(BaseViewHolder holder, LoanRecordBean.LoanRecordInfoBean bean) {
        ((TextView) holder.getView(R.id.my_item_fg_loan_record_date)).setText(bean.getBorrowDate());
        TextView stateView = holder.getView(R.id.my_item_fg_loan_record_state);
        setStateText(stateView, bean.getBorrowState());
        ((TextView) holder.getView(R.id.my_item_fg_loan_record_name)).setText(bean.getProductName());
        ((TextView) holder.getView(R.id.my_item_fg_loan_record_amout)).setText("¥" + bean.getAmount());
        holder.getView(R.id.my_item_fg_loan_record_root)
                .setOnClickListener(view -> navigateToDetail(bean, view));
    }

    private void navigateToDetail(LoanRecordBean.LoanRecordInfoBean bean, View view) {
        // Clicks do nothing until setNavigationListener has been called.
        if (listener != null) {
            listener.navigationLoanDetail(bean.getBorrowNo());
        }
    }

    /**
     * 设置不同状态的文字和颜色
     * 状态 0 申请，1 已结清，2 打款中，3 打款失败，4 关闭,5待还款
     *
     * @param stateView 展示的textview
     * @param stateCode 状态码
     */
    private void setStateText(TextView stateView, int stateCode) {
        // States 0, 1 and 4 use the green color, 2 uses the main color, and 3 and 5 use orange.
        // Any other code matches no case and leaves the view's text and color as they were.
        switch (stateCode) {
            case 0:
                stateView.setText("申请");
                stateView.setTextColor(colorMap.get("public_green_text"));
                break;
            case 1:
                stateView.setText("已结清");
                stateView.setTextColor(colorMap.get("public_green_text"));
                break;
            case 2:
                stateView.setText("打款中");
                stateView.setTextColor(colorMap.get("public_main_color"));
                break;
            case 3:
                stateView.setText("打款失败");
                stateView.setTextColor(colorMap.get("public_orange_text"));
                break;
            case 4:
                stateView.setText("关闭");
                stateView.setTextColor(colorMap.get("public_green_text"));
                break;
            case 5:
                stateView.setText("待还款");
                stateView.setTextColor(colorMap.get("public_orange_text"));
                break;
        }
    }


    /**
     * Returns the adapter so this call can be chained after construction.
     */
    public LoanRecordRvAdapter setNavigationListener(NavigationListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 列表点击事件回调
     */
    public interface NavigationListener {
        /**
         * 跳转到详情
         */
        void navigationLoanDetail(String borrowNo);
    }
}
