package com.prilevex.trial.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 确认对话框: 内容、取消和确定按钮
 */
public class MyDialog extends DialogFragment {
    private String content;
    private String no;
    private String yes;
    private AffirmCallBack affirmCallBack;
    private CancelCallBack cancelCallBack;

    public interface AffirmCallBack {
        void affirm();
    }

    public interface CancelCallBack {
        void cancel();
    }

    public void setTv_content(String content) {
        this.content = content;
    }

    public void setTv_no(String no) {
        this.no = no;
    }

    public void setTv_yes(String yes) {
        this.yes = yes;
    }

    public void setAffirmCallBack(AffirmCallBack affirmCallBack) {
        this.affirmCallBack = affirmCallBack;
    }

    public void setCancelCallBack(CancelCallBack cancelCallBack) {
        this.cancelCallBack = cancelCallBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setMessage(content)
                .setNegativeButton(no, (dialog, which) -> {
                    if (cancelCallBack != null) cancelCallBack.cancel();
                })
                .setPositiveButton(yes, (dialog, which) -> {
                    if (affirmCallBack != null) affirmCallBack.affirm();
                })
                .create();
    }
}
