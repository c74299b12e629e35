package com.prilevex.my.mvp.contract;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

/**
 * 描述：借款记录页面（LoanRecordActivity）契约类
 */
public interface LoanRecordActivityContract {

    /** 数据层接口 */
    interface Model extends IModel {
    }

    /** 视图层接口 */
    interface LoanRecordActivityView extends LoadingView {
    }
}
