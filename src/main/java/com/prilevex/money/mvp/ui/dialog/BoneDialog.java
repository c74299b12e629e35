/*
 * Full-screen hint dialog without a title that closes on a tap anywhere on its root view. onAttach
 * keeps the context. onCreate sets the style. onCreateView inflates the layout with that context,
 * stretches the window to the screen edges and hooks up the dismiss click.
 */
package com.prilevex.money.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.prilevex.money.R;

public class BoneDialog extends DialogFragment  {
     View rootView;
     Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView, which runs after onAttach and inflates with this context.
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
        // Inflated with a null parent, so the window settings below decide the size.
        rootView = LayoutInflater.from(context).inflate(R.layout.money_bone_hint_dialog, null);
        Window window = getDialog().getWindow();
        assert window != null;
        // Removing the decor padding lets the MATCH_PARENT size below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Assigns rather than ORs, replacing any flags already on the window. FLAG_NOT_TOUCH_MODAL
        // lets touches outside the window reach windows behind it.
        wl.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(wl);
        initClickListener();
        return rootView;
    }

    private void initClickListener() {
        // Any click reaching the root dismisses. Child views that handle their own clicks consume
        // them first.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
