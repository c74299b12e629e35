package com.prilevex.my.mvp.contract;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

/**
 * 描述：还款计划列表契约类（RepaymentPlanListFragment）
 */
public interface RepaymentPlanListContract {

    /** 数据层接口 */
    interface Model extends IModel {
    }

    /** 视图层接口 */
    interface RepaymentPlanListView extends LoadingView {
    }
}
