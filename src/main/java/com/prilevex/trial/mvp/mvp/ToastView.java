/*
 * Contract for user feedback: a loading indicator, short messages and error display.
 */
package com.prilevex.trial.mvp.mvp;

public interface ToastView {

    void showLoading();

    void showToast(String msg);

    void hideLoading();

    void showError();
}
