package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.ImgCodeBean;

import io.reactivex.Observable;

/**
 * 描述：图形验证码契约类
 */
public interface ImgCodeContract {

    /** 数据层接口 */
    interface ImgCodeModel extends IModel {
        /** 获取图形验证码 */
        Observable<BasePgyModel<ImgCodeBean>> getImgCode(String phone);

        /** 校验图形验证码
         * @param phone 手机号码
         * @param code 验证码
         */
        Observable<BasePgyModel> verifyImgCode(String phone, String code);

        /** 发送短信验证码 */
        Observable<BasePgyModel> sendSmsCode(String phone);
    }

    /** 视图层接口 */
    interface ImgCodeView extends LoadingView {

        /** 显示图形验证码 */
        void showImgCode(ImgCodeBean imgCodeBean);

        /** 显示错误信息
         * @param msg 错误消息
         */
        void showError(String msg);

        /** 隐藏加载中 */
        void hideLoading();

        /** 显示短信验证码已发送 */
        void showSmsSent(String msg);
    }
}
