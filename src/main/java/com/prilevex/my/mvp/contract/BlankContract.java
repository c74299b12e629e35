package com.prilevex.my.mvp.contract;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

/**
 * 描述：空契约类
 */
public interface BlankContract {

    /** 数据层接口 */
    interface BlankModel extends IModel {
    }

    /** 视图层接口 */
    interface BlankView extends LoadingView {
    }
}
