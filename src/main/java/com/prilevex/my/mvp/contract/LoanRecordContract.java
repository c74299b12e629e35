package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.LoanRecordBean;
import com.prilevex.my.model.RepaymentRecordBean;

import io.reactivex.Observable;

/**
 * 描述：贷款记录契约类
 */
public interface LoanRecordContract {

    /** 数据层接口 */
    interface Model extends IModel {
        /** 获取贷款记录列表
         */
        Observable<BasePgyModel<LoanRecordBean>> getLoanRecords();

        /** 获取还款记录列表
         */
        Observable<BasePgyModel<RepaymentRecordBean>> getRepaymentRecords();
    }

    /** 视图层接口 */
    interface LoanRecordView extends LoadingView {

        /** 显示贷款记录列表
         * @param result 贷款记录数据
         */
        void showLoanRecords(LoanRecordBean result);

        /** 显示还款记录列表
         * @param result 还款记录数据
         */
        void showRepaymentRecords(RepaymentRecordBean result);

        /** 显示空页面 */
        void showEmpty();

        /** 隐藏加载中 */
        void hideLoading();
    }
}
