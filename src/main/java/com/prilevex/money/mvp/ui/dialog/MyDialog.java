/*
 * Full-screen confirm dialog with content text and yes and no buttons. Each button calls its
 * listener if one is set, then dismisses. showDialog sets only the confirm listener;
 * showDialogWithCancel also sets the cancel listener. onCreateView inflates the layout, sizes the
 * window to the screen and has initViews apply the stored texts.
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

public class MyDialog extends DialogFragment {
    View rootView;
    Context context;

    /**
     * Copied into the views only when initViews runs, so they must be set before show.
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
        // The context is stored for the inflation in onCreateView.
        super.onAttach(this.context);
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
        // Inflated with a null parent. The window settings below decide the size.
        rootView = LayoutInflater.from(context).inflate(R.layout.money_activity_dialog, null);
        Window window = getDialog().getWindow();
        assert window != null;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Replaces the window flags. FLAG_NOT_TOUCH_MODAL lets outside touches pass to windows
        // behind.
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
                // Without a listener the yes tap only dismisses.
                if (MyDialog.this.affirmListener!=null)
                    MyDialog.this.affirmListener.affirm();
                dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set only by showDialogWithCancel. After plain showDialog, the no tap just
                // dismisses.
                if (MyDialog.this.cancelListener!=null)
                    MyDialog.this.cancelListener.cancel();
                dismiss();
            }
        });
        // Puts in the texts given to showDialog or showDialogWithCancel.
        contentView.setText(content);
        yesButton.setText(yesText);
        noButton.setText(noText);
    }

    /**
     * Sets texts and the confirm listener only. A previously set cancelListener is left in place.
     */
    public void showDialog(FragmentManager fragmentManager, String yesText, String noText, String content, ConfirmListener affirmListener) {
        this.yesText = yesText;
        this.noText = noText;
        this.content = content;
        this.affirmListener = affirmListener;
        super.show(fragmentManager,"a");
    }

    /**
     * Same as showDialog but also stores a cancel listener run by the no button. Note the argument
     * order: cancel before confirm.
     */
    public void showDialogWithCancel(FragmentManager fragmentManager, String yesText, String noText, String content, CancelListener cancelListener,ConfirmListener affirmListener) {
        this.yesText = yesText;
        this.noText = noText;
        this.content = content;
        this.cancelListener = cancelListener;
        this.affirmListener = affirmListener;
        super.show(fragmentManager,"a");
    }

    public interface ConfirmListener{
        void affirm();
    }

    public interface CancelListener{
        void cancel();
    }




}
