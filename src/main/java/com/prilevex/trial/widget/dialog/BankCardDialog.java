package com.prilevex.trial.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 银行卡操作: 1 设为默认, 2 删除
 */
@SuppressLint("ValidFragment")
public class BankCardDialog extends DialogFragment {
    private final onSelectedListenter listener;

    public interface onSelectedListenter {
        void onSelect(int type);
    }

    public BankCardDialog() {
        this.listener = null;
    }

    public BankCardDialog(onSelectedListenter listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"设为默认", "删除"}, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelect(which + 1);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
