/*
 * Bottom sheet for choosing a term from a list of option strings. showDialog stores the options,
 * the preselected index and value, and the listener before showing, and initView builds the
 * adapter. Tapping a row only updates selectedValue and selectedIndex; the confirm view reports
 * them to the listener and dismisses. If the user confirms without tapping a row, the values given
 * to showDialog come back unchanged.
 */
package com.prilevex.money.mvp.ui.dialog;

import com.prilevex.commonres.dialog.BaseFragmentDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.prilevex.money.R;
import com.prilevex.money.mvp.adapter.DeadlineAdapter;

import java.util.List;

/**
 * 期限选择dialog
 */
public class DeadlineDialog extends BaseFragmentDialog {

    RecyclerView recyclerView;

    List<String> options;

    OnSelectListener listener;
    public int selectedIndex = 0;
    /**
     * Initial value that showDialog overwrites with its own argument.
     */
    String selectedValue = "3";

    /**
	 * @param options 选项文字
	 * @param listener 监听
	 * @param selectedIndex 选中索引
	 * @param selectedValue 选中值（未在adapter中使用）
 */
    public void showDialog(FragmentManager fragmentManager, List<String> options, OnSelectListener listener,int selectedIndex,String selectedValue) {
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.listener = listener;
        this.selectedValue = selectedValue;
        super.show(fragmentManager, "nper");
    }




    @Override
    protected int getLayoutId() {
        return R.layout.money_choice_deadline;
    }

    @Override
    public int getHeight() {
        // Sizes the sheet to the full screen height.
        return getScreenHeight(getActivity());
    }


    @Override
    protected void initView() {
        recyclerView = ((RecyclerView) rootView.findViewById(R.id.money_rv));
        // The index tells the adapter which row to mark at first.
        DeadlineAdapter adapter = new DeadlineAdapter(0,options,selectedIndex);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnDeadlineSelectedListener((data, position) -> onSelected(data,position));
        // Confirm passes the current value and index, then dismisses. A dialog that the system
        // restored has no listener (nor options), so it only closes.
        rootView.findViewById(R.id.money_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(selectedValue,selectedIndex);
                }
                dismiss();
            }
        });
    }

    /**
     * Tapping row 2 labelled "6" sets selectedValue to "6" and selectedIndex to 2. Nothing is
     * reported until confirm.
     */
    private void onSelected(String data, int position) {
        selectedValue = data;
        selectedIndex = position;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(this.context);
        // Kept for the layout manager built in initView.
        this.context = context;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancelOutside() {
        return false;
    }

    public interface OnSelectListener {
        /**
         * Receives the chosen option text and its index in the options list.
         */
        void onSelect(String deadline, int position);
    }

}
