/*
 * MVP contract for the borrow screen. Each Model call returns an Observable of a BasePgyModel
 * wrapping a bean, and most of these beans have a matching View method: confirm-borrow details go
 * to showConfirmBorrow, the trial calculation to showTentative and the card list to showBankCards.
 * The LoanSuccesBean from submitBorrow has no View method in this contract.
 */
package com.prilevex.money.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.money.mvp.bean.AppConfirmBorrowBean;
import com.prilevex.money.mvp.bean.AppTentativeBean;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;
import com.prilevex.money.mvp.bean.LoanSuccesBean;

import io.reactivex.Observable;

import java.util.Map;

public interface BorrowContract {
    interface View2 extends LoadingView {

        /**
         * 显示借款界面信息
         */
        void showConfirmBorrow(AppConfirmBorrowBean appConfirmBorrow);

        /**
         * 显示借款试算结果
         */
        void showTentative(AppTentativeBean appTentative);

        /**
         * 设置可用银行卡
         */
        void showBankCards(AppUserBankCardBean appUserBankCard);

        /**
         * Plain-text message channel for the view, kept separate from showErrorMessage so the view
         * can present the two kinds differently.
         */
        void showMessage(String confirmBorrow);

        void showErrorMessage(String errorMsg);

    }

    /**
     * getTentative takes every argument as a String, so any numeric amount or period must be
     * converted before the call.
     */
    interface Model extends IModel {

        /**
         * 借款界面
         */
        Observable<BasePgyModel<AppConfirmBorrowBean>> getConfirmBorrow(String id);

        /**
         * 借款试算
         */
        Observable<BasePgyModel<AppTentativeBean>> getTentative(String productId, String amount, String period, String isFirst);

        /**
         * 提交借款
         */
        Observable<BasePgyModel<LoanSuccesBean>> submitBorrow(Map<String, Object> map);

        /**
         * 获取可用卡列表
         */
        Observable<BasePgyModel<AppUserBankCardBean>> getBankCards();

    }
}
