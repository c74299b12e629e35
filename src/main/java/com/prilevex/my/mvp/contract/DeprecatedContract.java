package com.prilevex.my.mvp.contract;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

/**
 * 描述：废弃的数据契约类
 */
@Deprecated
public interface DeprecatedContract {

    /** 数据层接口 */
    interface DeprecatedModel extends IModel {
    }

    /** 视图层接口 */
    interface DeprecatedView extends LoadingView {
    }
}
