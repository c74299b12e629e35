package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

import io.reactivex.Observable;

/**
 * 描述：忘记支付密码后设置新支付密码的契约类（ForgetPayPwdToUpdateActivity）
 */
@Deprecated
public interface ForgetPayPwdToUpdateContract {

    /** 数据层接口 */
    interface Model extends IModel {
        /** 添加支付密码 */
        Observable<BasePgyModel> addPayPwd(String payPwd);
    }

    /** 视图层接口 */
    interface ForgetPayPwdToUpdateView extends LoadingView {

        /** 显示失败提示
         * @param message 失败信息
         */
        void showFailureTip(String message);

        /** 隐藏加载中 */
        void hideLoading();
    }
}
