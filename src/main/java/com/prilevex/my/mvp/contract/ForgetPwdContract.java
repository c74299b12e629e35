package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.ForgetPwdGetImgCodeBean;
import com.prilevex.my.model.ForgetPwdIsOpenImgCodeBean;

import io.reactivex.Observable;

/**
 * 描述：忘记密码契约类
 */
public interface ForgetPwdContract {

    /** 数据层接口 */
    interface ForgetPwdModel extends IModel {
        /** 是否开启图形验证码 */
        Observable<BasePgyModel<ForgetPwdIsOpenImgCodeBean>> getImgCodeStatus();

        /** 校验图形验证码
         * @param imgCode 图形验证码
         */
        Observable<BasePgyModel> checkImgCode(String imgCode);

        /** 获取图形验证码 */
        Observable<BasePgyModel<ForgetPwdGetImgCodeBean>> getImgCodeForReset();

        /** 校验短信验证码
         * @param verifyCode 短信验证码
         */
        Observable<BasePgyModel> checkSmsCode(String verifyCode);

        /** 发送短信验证码 */
        Observable<BasePgyModel> sendSmsCode();
    }

    /** 视图层接口 */
    interface ForgetPwdView extends LoadingView {
        /** 短信验证码校验通过 */
        void onSmsCodeVerified();

        /** 开始倒计时
         * @param millisInFuture 毫秒
         */
        void startCountdown(long millisInFuture);

        /** 在图形验证码对话框中显示错误
         * @param message 错误信息
         */
        void showImgCodeError(String message);

        /** 图形验证码校验通过 */
        void onImgCodeChecked();

        /** 收到是否开启图形验证码
         * @param imgCodeOpen "true" 表示需要图形验证码
         */
        void onImgCodeStatus(String imgCodeOpen);

        /** 显示图形验证码对话框
         * @param imgCode 图形验证码图片
         */
        void showImgCode(String imgCode);

        /** 隐藏加载中 */
        void hideLoading();

        /** 隐藏提示 */
        void hideTip();
    }
}
