package com.prilevex.money.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.money.mvp.bean.AppLoanHomeBean;

import io.reactivex.Observable;

public interface LoanHomeContract {


    interface View2 extends LoadingView {

        void showLoanHome(AppLoanHomeBean content);

    }

    /**
     * Model for the loan home page. It marks pushes as read and provides the home page data.
     */
    interface Model extends IModel {

        /**
         * 标记推送已读
         */
        Observable<BasePgyModel> readPush();

        /**
         * 获得首页信息
         */
        Observable<BasePgyModel<AppLoanHomeBean>> getLoanHome();
    }
}
