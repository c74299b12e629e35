package com.prilevex.duobei.mvp.contract;

import com.prilevex.frameo.mvp.LoadingView;

/**
 * Marker interface that extends LoadingView and declares no methods.
 */
public interface BaseMainPresenter extends LoadingView {
}
