package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.ImgCodeBean;
import com.prilevex.my.model.UserInfoBean;

import io.reactivex.Observable;

/**
 * 描述：登录MVP契约接口
 */
public interface LoginContract {

    /**
     * 登录View接口
     */
    interface LoginView extends LoadingView {
        /** 显示图形验证码
         * @param imgCodeBean 图形验证码对象
         */
        void showImgCode(ImgCodeBean imgCodeBean);

        /** 开始倒计时
         * @param millisInFuture 毫秒
         */
        void startCountdown(Long millisInFuture);

        /** 注册/登录成功
         * @param userInfoBean 用户信息
         */
        void onLoginSuccess(UserInfoBean userInfoBean);

        /** 验证码已发送 */
        void onCodeSent();

        /** 显示验证码已发送提示 */
        void showSmsSentMessage(String message);

        /** 显示错误信息
         * @param message 错误信息
         */
        void showError(String message);

        /** 关闭对话框 */
        void dismissDialog();
    }

    /**
     * 登录Model接口
     */
    interface LoginModel extends IModel {
        /**
         * The sent result carries no typed body, so callers only see the base response.
         */
        Observable<BasePgyModel> sendLoginCode(String phoneNumber);

        /**
         * Only login is typed with UserInfoBean. sendLoginCodeWithImgCode and saveJpushRegisterId
         * return a bare BasePgyModel.
         */
        Observable<BasePgyModel<UserInfoBean>> login(String phoneNumber, String verifyCode);

        /**
         * The image code is requested together with the phone number.
         */
        Observable<BasePgyModel<ImgCodeBean>> getImgCode(String phoneNumber);

        Observable<BasePgyModel> sendLoginCodeWithImgCode(String phoneNumber, String imgCode);

        Observable<BasePgyModel> saveJpushRegisterId(String registerId);
    }
}
