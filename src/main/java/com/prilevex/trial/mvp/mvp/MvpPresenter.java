/*
 * Contract for presenters: attach a view, detach it, and report whether one is attached.
 */
package com.prilevex.trial.mvp.mvp;

public interface MvpPresenter<V> {
    void attachView(V view);

    void detachView();

    boolean isViewAttached();
}
