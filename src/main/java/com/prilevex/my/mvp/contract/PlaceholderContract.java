package com.prilevex.my.mvp.contract;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

/**
 * 描述：占位符契约类
 */
public interface PlaceholderContract {

    /** 数据层接口 */
    interface PlaceholderModel extends IModel {
    }

    /** 视图层接口 */
    interface PlaceholderView extends LoadingView {
    }
}
