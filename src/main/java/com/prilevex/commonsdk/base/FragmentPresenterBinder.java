/*
 * Assigns a presenter to a DbFragment's protected presenter field from outside its subclasses,
 * relying on both classes sharing this package.
 */
package com.prilevex.commonsdk.base;

import com.prilevex.frameo.mvp.Presenter;

/**
 * <p>
 * Presenter的绑定工具
 */
public final class FragmentPresenterBinder<P extends Presenter> {
    public static <P extends Presenter> void bindPresenter(DbFragment<P> fragment, P presenter) {
        fragment.presenter = presenter;
    }
}
