package com.prilevex.trial.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 商品服务说明
 */
public class ServiceDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("服务说明")
                .setMessage("正品保障：商城商品均为正品\n七天无理由退货：签收后七天内可申请退货\n极速发货：付款后48小时内发货")
                .setPositiveButton("我知道了", null)
                .create();
    }
}
