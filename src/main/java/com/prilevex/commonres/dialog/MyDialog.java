package com.prilevex.commonres.dialog;

import android.view.View;
import android.widget.TextView;

import com.prilevex.commonres.R;

/**
 * 确认弹框: 内容 + 取消/确认两个按钮
 */
public class MyDialog extends BaseFragmentDialog {
    private String content;
    private String noText;
    private String yesText;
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

    public void setTv_no(String noText) {
        this.noText = noText;
    }

    public void setTv_yes(String yesText) {
        this.yesText = yesText;
    }

    public void setAffirmCallBack(AffirmCallBack affirmCallBack) {
        this.affirmCallBack = affirmCallBack;
    }

    public void setCancelCallBack(CancelCallBack cancelCallBack) {
        this.cancelCallBack = cancelCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_dialog_my;
    }

    @Override
    protected void initView() {
        ((TextView) rootView.findViewById(R.id.public_tv_content)).setText(content);
        TextView no = rootView.findViewById(R.id.public_tv_no);
        TextView yes = rootView.findViewById(R.id.public_tv_yes);
        no.setText(noText);
        yes.setText(yesText);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallBack != null) {
                    cancelCallBack.cancel();
                } else {
                    dismiss();
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (affirmCallBack != null) {
                    affirmCallBack.affirm();
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public boolean isCancelOutside() {
        return false;
    }
}
