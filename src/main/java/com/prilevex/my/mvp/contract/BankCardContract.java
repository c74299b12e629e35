package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.BankCardListBean;
import com.prilevex.my.model.verifyIsRealNameRegisterBean;

import io.reactivex.Observable;

/**
 * 描述：银行卡列表契约类
 */
public interface BankCardContract {

    /** 数据层接口 */
    interface BankCardModel extends IModel {
        /** 获取银行卡列表 */
        Observable<BasePgyModel<BankCardListBean>> getBankCardList();

        /** 解绑银行卡 */
        Observable<BasePgyModel> unbindBankCard(String userBankId);

        /** 设置默认银行卡 */
        Observable<BasePgyModel> setDefaultBankCard(String userBankCardId, String userBankId);

        /** 获取实名认证状态 */
        Observable<BasePgyModel<verifyIsRealNameRegisterBean>> getRealNameStatus();
    }

    /** 视图层接口 */
    interface BankCardView extends LoadingView {

        /** 显示银行卡列表
         * @param bankCardListBean 银行卡列表数据
         */
        void showBankCardList(BankCardListBean bankCardListBean);

        /** 显示解绑结果
         * @param msg 解绑结果消息
         */
        void showUnbindResult(String msg);

        /** 显示设置默认卡结果
         * @param msg 设置结果消息
         */
        void showDefaultResult(String msg);

        /** 显示错误信息
         * @param msg 错误消息
         */
        void showError(String msg);

        /** 显示空页面 */
        void showEmpty();
    }
}
