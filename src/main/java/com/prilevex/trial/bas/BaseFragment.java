package com.prilevex.trial.bas;

import com.prilevex.trial.mvp.mvp.GeneralFragment;
import com.prilevex.trial.mvp.mvp.MvpPresenter;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<P extends MvpPresenter> extends GeneralFragment<P> {}
