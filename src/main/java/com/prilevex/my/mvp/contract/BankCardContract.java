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

        /** 设置主卡 */
        Observable<BasePgyModel> setMainBankCard(String bankId);

        /** 删除银行卡 */
        Observable<BasePgyModel> deleteBankCard(String bankId, String payPwd);

        /** 获取实名认证状态 */
        Observable<BasePgyModel<verifyIsRealNameRegisterBean>> getRealNameStatus();
    }

    /** 视图层接口 */
    interface BankCardView extends LoadingView {

        /** 显示银行卡列表
         * @param bankCardListBean 银行卡列表数据
         */
        void showBankCardList(BankCardListBean bankCardListBean);

        /** 显示设置主卡结果
         * @param cardNo 设为主卡的银行卡id
         */
        void showMainCardSet(String cardNo);

        /** 显示删除银行卡结果
         * @param cardNo 被删除的银行卡id
         */
        void showCardDeleted(String cardNo);

        /** 显示错误信息
         * @param msg 错误消息
         */
        void showError(String msg);

        /** 显示空页面 */
        void showEmpty();
    }
}
