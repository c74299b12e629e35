/*
 * Contract a view supplies: its layout id, a presenter factory and data setup.
 */
package com.prilevex.trial.mvp.mvp;

import android.os.Bundle;

public interface MvpView<P> {

    void initData(Bundle savedInstanceState);

    int getLayoutId();

    P createPresenter();
}
