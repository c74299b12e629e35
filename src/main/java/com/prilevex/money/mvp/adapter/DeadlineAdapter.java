/*
 * Presents installment counts as a single-choice list. Each string item is shown with the 期
 * suffix, and a radio mark appears on the row whose layout position is in selectedPositions. A tap
 * makes that row the only selection, rebinds every row and reports the item and position through
 * OnDeadlineSelectedListener.bank, which must be set before a tap.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;

import java.util.ArrayList;
import java.util.List;

public class DeadlineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    OnDeadlineSelectedListener deadlineListener;

    public void setOnDeadlineSelectedListener(OnDeadlineSelectedListener listener) {
        deadlineListener = listener;
    }

    public interface OnDeadlineSelectedListener {
        void bank(String deadline, int position);
    }

    /**
     * Always holds exactly one position, seeded by the constructor. For example, selectedPosition
     * 0 marks the first row until another row is tapped.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<>();

    public DeadlineAdapter(int layoutResId, @Nullable List<String> data, int selectedPosition) {
        super(R.layout.money_choice_deadline_item, data);
        selectedPositions.add(selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindDeadline(helper, item);
    }

    protected void bindDeadline(BaseViewHolder helper, String item) {
        // An item "6" is shown as "6期".
        helper.setText(R.id.money_content, item + "期");
        //设置点击事件
        helper.getView(R.id.money_content).setOnClickListener(v -> onDeadlineClick(helper, item, v));

        if (selectedPositions.contains(helper.getLayoutPosition())) {
            helper.getView(R.id.money_radio).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.money_radio).setVisibility(View.GONE);
        }
    }

    private void onDeadlineClick(BaseViewHolder helper, String item, View v) {
        selectedPositions.clear();
        selectedPositions.add(helper.getLayoutPosition());
        helper.getView(R.id.money_radio).setVisibility(View.VISIBLE);
        notifyDataSetChanged();
        deadlineListener.bank(item, helper.getLayoutPosition());
    }
}
