/*
 * Bottom sheet offering three actions on a bank card: make it the main card, delete it, or just
 * close. ButterKnife binds the three views to OnViewClicked. That method routes each click through
 * debounceViewClick to handleViewClick, which calls MainCardListener.updateMainCard or
 * DeleteCardListener.deleteCard when set and then dismisses. onStart stretches the window to full
 * width at the bottom with a transparent background. onDestroy releases the bindings made in
 * onCreateView.
 */
package com.prilevex.my.mvp.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilevex.my.R;
import com.prilevex.my.R2;
import com.prilevex.my.aspect.AspectBindingHolder;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BankCardManagerDialog extends DialogFragment {

    /**
     * Static description of OnViewClicked, built once in the static initializer and used for each
     * click's join point.
     */
    private static JoinPoint.StaticPart viewClickedStaticPart = null;

    /**
     * Set in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;

    static {
        initJoinPoints();
    }

    public BankCardManagerDialog() {
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BankCardManagerDialog.java", BankCardManagerDialog.class);
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "OnViewClicked", "com.prilevex.my.mvp.ui.dialog.BankCardManagerDialog",
                        "android.view.View", "view", "", "void"), 61);
    }

    @OnClick({R2.id.my_dialog_bank_card_manager_main, R2.id.my_dialog_bank_card_manager_delete, R2.id.my_dialog_bank_card_manager_dismiss})
    void OnViewClicked(View v) {
        JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, v);
        // The join point carries the clicked view as its argument, which debounceViewClick reads
        // back out.
        debounceViewClick(this, v, joinPoint, AspectBindingHolder.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Handles the click only if the same view was not clicked within the last 500 ms
    private static final void debounceViewClick(BankCardManagerDialog dialog, View v, JoinPoint joinPoint,
            AspectBindingHolder aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            // The last accepted time lives on the clicked view under its own id, so the three
            // buttons are throttled independently; no tag means time 0 and the click passes.
            Object tag = clickedView.getTag(clickedView.getId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long now = Calendar.getInstance().getTimeInMillis();
            // Example: clicks 300 ms apart on the delete view run the listener once; a click 600
            // ms later runs it again.
            if (now - lastClickTime > 500L) {
                dialog.handleViewClick(v);
            }
            // Stored even when the click is dropped, so rapid repeated taps keep being ignored
            // until a 500 ms pause.
            clickedView.setTag(clickedView.getId(), Long.valueOf(now));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the sheet style applied to the dialog this fragment creates.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.public_dialog_share_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_dialog_bank_card_manger, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the auth code dialog, a touch outside closes this sheet.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //setlayout
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setAttributes(params);
            // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Every accepted click ends in dismiss(), including the close view and any other id; a
     * listener runs before the dismissal.
     */
    private void handleViewClick(View v) {
        if (v.getId() == R.id.my_dialog_bank_card_manager_main) {
            if (mainCardListener != null) {
                mainCardListener.updateMainCard();
            }
        } else if (v.getId() == R.id.my_dialog_bank_card_manager_delete) {
            if (deleteCardListener != null) {
                deleteCardListener.deleteCard();
            }
        } else if (v.getId() == R.id.my_dialog_bank_card_manager_dismiss) {

        }
        dismiss();
    }

    public MainCardListener mainCardListener;

    /**
     * Returns this so both listener setters can be chained.
     */
    public BankCardManagerDialog setMainCardListener(MainCardListener mainCardListener) {
        this.mainCardListener = mainCardListener;
        return this;
    }

    public interface MainCardListener {
        void updateMainCard();
    }

    public DeleteCardListener deleteCardListener;

    public BankCardManagerDialog setDeleteCardListener(DeleteCardListener deleteCardListener) {
        this.deleteCardListener = deleteCardListener;
        return this;
    }

    public interface DeleteCardListener {
        void deleteCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreateView never ran, in which case there is nothing to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
