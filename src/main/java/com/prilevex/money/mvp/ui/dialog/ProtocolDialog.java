/*
 * Full-height dialog listing protocol entries. Tapping an entry passes its value to the listener,
 * and the close icon dismisses. showDialog stores the list and listener before showing, and
 * initView builds the adapter from the list when the view is created.
 */
package com.prilevex.money.mvp.ui.dialog;

import com.prilevex.commonres.dialog.BaseFragmentDialog;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.money.R;
import com.prilevex.money.mvp.adapter.ProtocolAdapter;
import com.prilevex.money.mvp.bean.AppConfirmBorrowBean;

import java.util.List;

public class ProtocolDialog extends BaseFragmentDialog {
    RecyclerView recyclerView;
    List<AppConfirmBorrowBean.ProtocolBean> protocols;

    /**
     * Sets the list and the listener before show, since initView reads the list.
     */
    public void showDialog(FragmentManager fm, List<AppConfirmBorrowBean.ProtocolBean> protocols, ConfirmListener listener) {
        this.protocols = protocols;
        this.listener = listener;
        super.show(fm,"protocpl");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.money_protocol_dialog;
    }

    /**
     * Applies the shared dialog style used by the other dialogs here.
     */
    @Override
    public int getStyle() {
        return R.style.public_dialog_share_style;
    }

    @Override
    public int getHeight() {
        // Makes the dialog as tall as the screen.
        return getScreenHeight(getActivity());
    }

    @Override
    protected void initView() {
        recyclerView = ((RecyclerView) rootView.findViewById(R.id.money_rv));
        ProtocolAdapter adapter = new ProtocolAdapter(0,protocols);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // An item tap reports the value and leaves the dialog open. Only the close icon dismisses.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(adapter,baseQuickAdapter, view, position));
        rootView.findViewById(R.id.ic_close).setOnClickListener(v -> onCloseClick(v));
    }

    private void onItemClick(ProtocolAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Looks up the tapped entry by its adapter position and reports its value.
        listener.affirm(adapter.getItem(position).getValue());
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    protected int getGravity() {
       // 0 equals Gravity.NO_GRAVITY, so no edge anchoring is asked for.
       return 0;
    }
}
