/*
 * Bottom dialog that lists banks, lets the user pick one and reports the pick when confirmed. A
 * caller gets the shared instance from getInstance, supplies the list and current choice through
 * setData, and supplies a callback through setSelectListener. setData has to run before initData,
 * which reads both fields to mark the current bank and bind the list. Each tap moves the mark. The
 * confirm button passes selectedBank to the listener and dismisses, while the close button only
 * dismisses.
 */
package com.prilevex.certification.mvp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilevex.certification.model.BankBean;
import com.prilevex.certification.mvp.ui.adapter.ChooseBankAdapter;
import com.prilevex.commonres.dialog.BaseFragmentDialog;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.duobei.R;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;

import java.util.List;

public class ChooseBankDialog extends BaseFragmentDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rv_bank_list)
    RecyclerView rvBankList;
    /**
     * The caller's list, shared with the adapter. markSelectedBank edits these beans in place, so
     * the caller's beans keep their flags after the dialog closes.
     */
    private List<BankBean> bankList;
    /**
     * The current choice. It starts as the value given to setData, may be null, and is replaced on
     * each tap.
     */
    private BankBean selectedBank;
    private OnBankSelectedListener selectListener;
    /**
     * Held statically until the dialog is destroyed, so getInstance calls before then return the
     * same dialog with its last data and listener.
     */
    private static ChooseBankDialog instance;

    /**
     * 单例
     */
    public static ChooseBankDialog getInstance() {
        // Only the first call after the slot is cleared creates a dialog. Until onDestroy clears
        // it, every call returns the same object with its last data and listener.
        if (instance == null) {
            instance = new ChooseBankDialog();
        }
        return instance;
    }

    /**
     * Returns this so the call can be chained after getInstance.
     */
    public ChooseBankDialog setSelectListener(OnBankSelectedListener selectListener) {
        this.selectListener=selectListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, com.prilevex.commonres.R.style.public_dialog_progress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static slot is cleared only if it still points here, so destroying an older dialog
        // cannot drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected int setLayoutID() {
        return com.prilevex.certification.R.layout.certification_dialog_choose_bank;
    }

    @Override
    protected void initData() {
        final List<BankBean> list = markSelectedBank(bankList, selectedBank);
        ChooseBankAdapter adapter = new ChooseBankAdapter(com.prilevex.certification.R.layout.certification_item_dialog_choose_bank, list);
        rvBankList.setLayoutManager(new LinearLayoutManager(context));
        rvBankList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // bankList is the list the adapter was built from, so adapter position i points at
                // the bean shown in that row.
                selectedBank=bankList.get(i);
                // Example: with banks A, B and C and A selected, tapping B sets B's flag, clears
                // A's and C's, and rebinds.
                baseQuickAdapter.setNewData(markSelectedBank(bankList,selectedBank));
            }
        });
    }

    public void setData(List<BankBean> bankList,BankBean selectedBank) {
        this.bankList = bankList;
        this.selectedBank=selectedBank;
    }

    private List<BankBean> markSelectedBank(List<BankBean> bankList, BankBean selectedBank) {
        // With no choice the flags are left as they were and the list is returned unchanged.
        if (selectedBank == null) {
            return bankList;
        }
        for (int i = 0; i < bankList.size(); i++) {
            // Banks are matched by name, not by identity, so a selectedBank built elsewhere still
            // marks the entry with the same name, and every entry sharing that name is marked.
            if (StringUtils.equalsSafe(bankList.get(i).getBankName(), selectedBank.getBankName())) {
                bankList.get(i).setSelect(true);
            } else {
                bankList.get(i).setSelect(false);
            }
        }
        return bankList;
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.prilevex.certification.R.id.iv_close) {
            dismiss();
        } else if (id == com.prilevex.certification.R.id.tv_sure) {
            if (selectListener!=null){
                // selectedBank is null here if none was given and nothing was tapped.
                selectListener.onSelected(selectedBank);
            }
            dismiss();
        }
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 选中银行回调
     */
    public interface OnBankSelectedListener<T> {
        /**
         * onViewClicked passes a BankBean through the raw listener type.
         */
        void onSelected(T bank);
    }
}
