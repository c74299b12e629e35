/*
 * Builds the progress dialog shown during APK downloads. The Builder takes an optional title and a
 * starting progress value, inflates the layout in create(), and then exposes the ProgressBar. This
 * lets the caller move the bar directly while the dialog is up.
 */
package com.prilevex.commonsdk.update;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevex.commonsdk.R;

public class UpdateProgressDialog extends Dialog {

    public UpdateProgressDialog(Context context) {
        super(context, R.style.UpdateDialog);
    }

    public UpdateProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        /**
         * Only the starting value; later updates go through the bar returned by getProgressBar().
         */
        private int progress;
        private String title;
        private ProgressBar progressBar;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Null until create() has run.
         */
        public ProgressBar getProgressBar() {
            return progressBar;
        }

        /**
         * 填写下载进度值
         */
        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        /**
         * 填写标题值
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public UpdateProgressDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final UpdateProgressDialog dialog = new UpdateProgressDialog(context);
            View layout = inflater.inflate(R.layout.public_update_progress_version, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // Without a title, the layout's default heading stays.
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.up_title)).setText(title);
            }

            // Kept in the builder so callers can reach it after create() returns.
            progressBar = ((ProgressBar) layout.findViewById(R.id.pb_progress));
            // Applies the builder's starting value, which is 0 unless setProgress was called.
            progressBar.setProgress(progress);

            // Replaces the content added above with the same layout view.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
