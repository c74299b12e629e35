/*
 * Centred dialog that shows a title and an HTML-formatted message. Both are stored by
 * setTitleAndContent and copied into the views when initData runs. The close and submit buttons
 * each just dismiss it.
 */
package com.prilevex.certification.mvp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilevex.commonres.R;
import com.prilevex.commonres.dialog.BaseFragmentDialog;

public class FaceFailedDialog extends BaseFragmentDialog {

    // tv_title
    @BindView(2131493567)
    TextView tvTitle;
    // tv_content
    @BindView(2131493515)
    TextView tvContent;

    /**
     * Held until initData copies it into the views. Changing it afterwards does not update a
     * dialog that is already built.
     */
    private String title;
    private String content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style comes from the commonres R imported here, while the layout and ids use the
        // certification R.
        setStyle(STYLE_NO_TITLE, R.style.public_dialog_share_style);
    }

    @Override
    protected int setLayoutID() {
        return com.prilevex.certification.R.layout.certification_dialog_face_failed;
    }

    @Override
    protected void initData() {
        tvTitle.setText(title);
        // content is parsed as HTML, so markup such as <b> renders as styling rather than as
        // literal text.
        tvContent.setText(Html.fromHtml(content));
    }

    /**
     * 设置标题和内容
     */
    public void setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    // iv_close, btn_submit
    @OnClick({2131493138, 2131492964})
    public void onViewClicked(View view) {
        // Both buttons only dismiss, and no result or callback is sent.
        int id = view.getId();
        if (id == com.prilevex.certification.R.id.iv_close) {
            dismiss();
        } else if (id == com.prilevex.certification.R.id.btn_submit) {
            dismiss();
        }
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }
}
