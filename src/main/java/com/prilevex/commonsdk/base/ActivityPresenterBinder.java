/*
 * Assigns a presenter to a DbActivity's protected presenter field from outside its subclasses,
 * relying on both classes sharing this package.
 */
package com.prilevex.commonsdk.base;

import com.prilevex.frameo.mvp.Presenter;

/**
 * <p>
 * Presenter的绑定工具
 */
public final class ActivityPresenterBinder<P extends Presenter> {
    public static <P extends Presenter> void bindPresenter(DbActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
