package com.prilevex.commonres.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 弹框基类: 加载布局并绑定 ButterKnife, onStart 时设置位置、高度、点击外部是否关闭
 */
public abstract class BaseFragmentDialog extends DialogFragment {
    protected View rootView;
    protected android.content.Context context;
    protected ConfirmListener listener;
    public interface ConfirmListener { void affirm(Object o); }
    @Override public void onAttach(android.content.Context c) { super.onAttach(c); context = c; }
    private Unbinder unbinder;

    protected int getLayoutId() {
        return setLayoutID();
    }

    protected int setLayoutID() {
        return 0;
    }

    protected void initView() {
        initData();
    }

    protected void initData() {
    }

    protected int getGravity() {
        return setGravity();
    }

    protected int setGravity() {
        return Gravity.CENTER;
    }

    public boolean isCancelOnTouchOutside() {
        return isCancelOutside();
    }

    public boolean isCancelOutside() {
        return true;
    }

    public int getHeight() {
        return getDialogHeight();
    }

    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getStyle() {
        return getThemeResId();
    }

    public int getThemeResId() {
        return 0;
    }

    public int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getStyle() != 0) {
            setStyle(STYLE_NO_TITLE, getStyle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(isCancelOnTouchOutside());
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(getGravity());
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getHeight());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
