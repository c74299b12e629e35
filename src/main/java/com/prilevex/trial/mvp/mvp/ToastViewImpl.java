/*
 * Toast-based feedback tied to the context passed to create; only showToast does anything, and the
 * loading and error methods are empty.
 */
package com.prilevex.trial.mvp.mvp;

import android.content.Context;
import android.widget.Toast;

public class ToastViewImpl implements ToastView {

    private Context context;

    private ToastViewImpl(Context context){
        this.context = context;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static ToastView create(Context context){
        return new ToastViewImpl(context);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
         Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }
}
