package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.LoanDetailBean;

import io.reactivex.Observable;

/**
 * 描述：贷款详情契约类
 */
public interface LoanDetailContract {

    /** 数据层接口 */
    interface Model extends IModel {
        /** 获取贷款详情
         * @param loanId 贷款 ID
         */
        Observable<BasePgyModel<LoanDetailBean>> getLoanDetail(String loanId);
    }

    /** 视图层接口 */
    interface LoanDetailView extends LoadingView {

        /** 显示贷款详情
         * @param loanDetailBean 贷款详情数据
         */
        void showLoanDetail(LoanDetailBean loanDetailBean);
    }
}
