package com.prilevex.trial.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 联系客服: 显示客服电话, 可拨打
 */
public class PhoneDialog extends DialogFragment {
    private static final String PHONE = "400-000-0000";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("联系客服")
                .setMessage("客服电话：" + PHONE + "\n服务时间：9:00-18:00")
                .setPositiveButton("拨打", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE))))
                .setNegativeButton("取消", null)
                .create();
    }
}
