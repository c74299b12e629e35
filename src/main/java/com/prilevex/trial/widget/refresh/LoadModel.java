package com.prilevex.trial.widget.refresh;

/**
 * 加载更多的模式: 不加载, 或距底部若干条时提前加载
 */
public enum LoadModel {
    NONE, ADVANCE_MODEL
}
