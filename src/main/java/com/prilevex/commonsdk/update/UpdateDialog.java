/*
 * Builds the version-update prompt dialog. The Builder collects the version text, the description,
 * a force flag and click listeners. create() inflates the layout, fills in the title and a
 * bulleted HTML description, then shows either a single use button (forced) or a cancel/confirm
 * pair. Each listener receives the dialog and a DialogInterface button constant, so callers
 * dismiss or act through the dialog passed to them.
 */
package com.prilevex.commonsdk.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevex.commonsdk.R;
import com.prilevex.frameo.utils.DeviceUtils;

public class UpdateDialog extends Dialog {

    /**
     * Always applies the UpdateDialog style resource; this class offers no theme parameter.
     */
    public UpdateDialog(Context context) {
        super(context, R.style.UpdateDialog);
    }

    public static class Builder {

        private String versionContent;
        private String content;
        private Context context;
        /**
         * Wired to the cancel button only when forceUpdate is false.
         */
        private DialogInterface.OnClickListener cancelButtonClickListener;
        /**
         * Wired to the confirm button only when forceUpdate is false.
         */
        private DialogInterface.OnClickListener confirmButtonClickListener;
        /**
         * Wired to the use button only when forceUpdate is true; otherwise it is ignored.
         */
        private DialogInterface.OnClickListener useButtonClickListener;

        /**
         * Defaults to false, so create() shows the cancel/confirm pair unless setForceUpdate(true)
         * was called.
         */
        private boolean forceUpdate = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 强制更新
         */
        public Builder setForceUpdate(boolean force) {
            this.forceUpdate = force;
            return this;
        }

        /**
         * 更新内容提示信息
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 版本更新号
         */
        public Builder setVersion(String content) {
            this.versionContent = content;
            return this;
        }

        /**
         * 提示取消按钮
         *
         * @param listener 监听器
         */
        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelButtonClickListener = listener;
            return this;
        }

        /**
         * 强制更新
         */
        public Builder setUseButton(DialogInterface.OnClickListener listener) {
            this.useButtonClickListener = listener;
            return this;
        }

        /**
         * 确定按钮
         *
         * @param listener 监听器
         */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmButtonClickListener = listener;
            return this;
        }


        /**
         * The context must be an Activity, because the root view lookup casts it; any other
         * Context type throws ClassCastException. The dialog is returned without being shown.
         */
        public UpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final UpdateDialog dialog = new UpdateDialog(context);
            // Inflated against the activity's content view so layout params resolve, but
            // attachToRoot is false, so the dialog owns the view.
            View layout = inflater.inflate(R.layout.public_dialog_update, (ViewGroup) ((Activity) context).findViewById(android.R.id.content), false);
            // Fixed window size of 270 by 320 dp, converted to pixels for the current device.
            RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(DeviceUtils.dp2px(context, 270), DeviceUtils.dp2px(context, 320));
            dialog.setContentView(layout, l);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            TextView upContent = (TextView) layout.findViewById(R.id.up_content);
            TextView tvUse = (TextView) layout.findViewById(R.id.tv_use);
            TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
            TextView tvConfirm = (TextView) layout.findViewById(R.id.tv_confirm);
            View divider = layout.findViewById(R.id.divider);
            View divider1 = layout.findViewById(R.id.divider1);
            // versionContent is concatenated as-is, e.g. "1.2" gives "V1.2版本更新提示"; a null value
            // prints as the text null.
            tvTitle.setText("V"+versionContent+"版本更新提示");
            // A null or empty description leaves the layout's default text in place.
            if (!TextUtils.isEmpty(content)) {
                // Splits on newline characters, and each line becomes one bulleted entry. For
                // example, "Fix A\nFix B" becomes bullet Fix A<br/>bullet Fix B, with no break
                // after the last line.
                String[] split = content.split("\\n");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < split.length; i++) {
                    stringBuilder.append("<font color='#F5A623'>● </font>");
                    if (i == split.length - 1) {

                        stringBuilder.append(split[i]);
                    } else {
                        stringBuilder.append(split[i] + "<br/>");
                    }
                }
                // Overwrites the builder's content field with the HTML form, so a second create()
                // call would bullet the already-formatted text again.
                content = stringBuilder.toString();
                // Html.fromHtml renders the font tags and breaks; each line's own text is passed
                // through unchanged, so any markup inside it is also interpreted.
                upContent.setText(Html.fromHtml(content));
            }
            // Forced mode hides both dividers and the cancel/confirm pair and shows only the use
            // button, so the dialog itself offers no way to decline.
            if (forceUpdate) {
                divider.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                tvUse.setVisibility(View.VISIBLE);
                // Without a use listener, the button is visible but has no click handler.
                if (useButtonClickListener != null) {
                    tvUse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports BUTTON_POSITIVE, the same constant confirm uses, so a shared
                            // listener cannot tell the two apart by its which argument.
                            useButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // Normal mode mirrors the forced branch: dividers and both buttons are visible and
                // the use button is gone.
                divider.setVisibility(View.VISIBLE);
                divider1.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvUse.setVisibility(View.GONE);
                // A null listener leaves the button without a handler, so clicking it does not
                // dismiss the dialog either.
                if (cancelButtonClickListener != null) {
                    tvCancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            cancelButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
                if (confirmButtonClickListener != null) {
                    tvConfirm.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            confirmButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            // Cancelable flags and show() are left to the caller.
            return dialog;
        }
    }
}
