package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.RepayPlanInfoBean;

import io.reactivex.Observable;

/**
 * 描述：还款计划契约类
 */
public interface RepayPlanContract {

    /** 数据层接口 */
    interface RepayPlanModel extends IModel {
        /** 获取还款计划列表 */
        Observable<BasePgyModel<RepayPlanInfoBean>> getRepayPlan();
    }

    /** 视图层接口 */
    interface RepayPlanView extends LoadingView {

        /** 显示还款计划
         * @param repayPlanInfoBean 还款计划数据
         */
        void showRepayPlan(RepayPlanInfoBean repayPlanInfoBean);
    }
}
