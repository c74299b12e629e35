package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

import io.reactivex.Observable;

/**
 * 描述：重置密码契约类
 */
public interface ResetPwdContract {

    /** 数据层接口 */
    interface ResetPwdModel extends IModel {
        /** 校验原支付密码
         * @param oldPwd 原密码
         */
        Observable<BasePgyModel> checkOldPayPwd(String oldPwd);

        /** 修改支付密码
         * @param oldPwd 原密码
         * @param newPwd 新密码
         */
        Observable<BasePgyModel> updatePayPwd(String oldPwd, String newPwd);

        /** 添加支付密码
         * @param payPwd 支付密码
         */
        Observable<BasePgyModel> addPayPwd(String payPwd);
    }

    /** 视图层接口 */
    interface ResetPwdView extends LoadingView {
        /** 显示密码重置成功
         */
        void showSuccess(String message);

        /** 显示错误信息
         * @param message 错误信息
         */
        void showError(String message);

        /** 显示倒计时
         * @param time 倒计时文本
         */
        void showCountdown(String time);

        /** 隐藏加载中 */
        void hideLoading();
    }
}
