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
        /** 发送重置密码验证码
         * @param newPwd 新密码
         */
        Observable<BasePgyModel> sendResetCode(String newPwd);

        /** 重置密码
         * @param newPwd 新密码
         * @param code 验证码
         */
        Observable<BasePgyModel> resetPwd(String newPwd, String code);

        /** 验证重置密码验证码
         * @param code 验证码
         */
        Observable<BasePgyModel> verifyResetCode(String code);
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
