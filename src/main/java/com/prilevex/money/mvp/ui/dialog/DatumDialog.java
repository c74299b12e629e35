/*
 * Full-screen confirm dialog with content text and yes and no buttons. Each button runs its
 * listener if one is set, then dismisses. showDialog stores the texts and the confirm listener
 * before showing. onCreateView inflates the layout and sizes the window to fill the screen, and
 * initViews copies the stored texts into the views.
 */
package com.prilevex.money.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilevex.money.R;

public class DatumDialog extends DialogFragment {
    View rootView;
    Context context;

    /**
     * Held only in fields and copied into the views by initViews when the view is created.
     */
    private String yesText;
    private String noText;
    private String content;

    TextView yesButton;
    TextView noButton;
    TextView contentView;

    ConfirmListener affirmListener;
    CancelListener cancelListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(this.context);
        // Kept for the inflation in onCreateView.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.public_dialog_share_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, with the window sized to the full screen below.
        rootView = LayoutInflater.from(context).inflate(R.layout.money_datum_dialog, null);
        Window window = getDialog().getWindow();
        assert window != null;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Replaces the window's flags outright. FLAG_NOT_TOUCH_MODAL passes outside touches to
        // windows behind.
        wl.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(wl);
        initViews();
        return rootView;
    }

    private void initViews() {
        yesButton = ((TextView) rootView.findViewById(R.id.tv_yes));
        noButton = ((TextView) rootView.findViewById(R.id.tv_no));
        contentView = ((TextView) rootView.findViewById(R.id.tv_content));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog work with no listener. The tap then only
                // dismisses.
                if (DatumDialog.this.affirmListener!=null)
                    DatumDialog.this.affirmListener.affirm();
                dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only if cancelListener was set. The dialog closes either way.
                if (DatumDialog.this.cancelListener!=null)
                    DatumDialog.this.cancelListener.onCancel();
                dismiss();
            }
        });
        // Runs while the view is built, so the texts given to showDialog must already be stored.
        contentView.setText(content);
        yesButton.setText(yesText);
        noButton.setText(noText);
    }

    /**
     * Stores the texts and confirm listener, then shows under tag "a". Use this rather than show
     * alone, or the buttons get no text.
     */
    public void showDialog(FragmentManager fragmentManager, String yesText, String noText, String content, ConfirmListener affirmListener) {
        this.yesText = yesText;
        this.noText = noText;
        this.content = content;
        this.affirmListener = affirmListener;
        super.show(fragmentManager,"a");
    }

    public interface ConfirmListener{
        void affirm();
    }

    public interface CancelListener{
        void onCancel();
    }




}
