/*
 * MVP contract for the repayment screen. The Model looks up repay details by repay id and step
 * code, submits a repayment from a free-form map and fetches the usable bank cards. Each View show
 * method takes the bean of one of those calls.
 */
package com.prilevex.money.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.money.mvp.bean.AppConfirmRepayBean;
import com.prilevex.money.mvp.bean.AppSubmitRepayBean;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;

import io.reactivex.Observable;

import java.util.Map;

public interface RepayContract {

    interface View2 extends LoadingView {

        /**
         * 显示还款界面详情
         */
        void showConfirmRepay(AppConfirmRepayBean appConfirmRepayBean);

        /**
         * 显示还款是否成功
         */
        void showSubmitRepay(AppSubmitRepayBean appSubmitRepayBean);

        /**
         * 设置可用银行卡
         */
        void showBankCards(AppUserBankCardBean appUserBankCard);

        /**
         * The only String channel in this view, used for any plain-text message.
         */
        void showMessage(String appSubmitRepayBean);

    }

    /**
     * submitRepay takes an untyped Map, so neither this interface nor the compiler checks its key
     * names or value types.
     */
    interface Model extends IModel {

        /**
         * 还款信息查询
         */
        Observable<BasePgyModel<AppConfirmRepayBean>> getConfirmRepay(String repayId, String stepCode);

        /**
         * 提交还款申请
         */
        Observable<BasePgyModel<AppSubmitRepayBean>> submitRepay(Map<String, Object> map);

        /**
         * 获取可用卡列表
         */
        Observable<BasePgyModel<AppUserBankCardBean>> getBankCards();

    }
}
