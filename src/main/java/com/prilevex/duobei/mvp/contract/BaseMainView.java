package com.prilevex.duobei.mvp.contract;

import com.prilevex.frameo.mvp.IModel;

/**
 * Extends IModel without declaring any members; a marker type.
 */
public interface BaseMainView extends IModel {
}
