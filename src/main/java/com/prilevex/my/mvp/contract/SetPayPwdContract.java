package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.SetPayPwdBean;

import io.reactivex.Observable;

/**
 * 描述：设置支付密码契约类
 */
public interface SetPayPwdContract {

    /** 数据层接口 */
    interface SetPayPwdModel extends IModel {
        /** 获取支付密码设置状态 */
        Observable<BasePgyModel<SetPayPwdBean>> getSetPayPwdStatus();

        /** 退出登录 */
        Observable<BasePgyModel> logout();
    }

    /** 视图层接口 */
    interface SetPayPwdView extends LoadingView {

        /** 显示支付密码设置状态
         * @param setPayPwdBean 支付密码设置状态数据
         */
        void showPayPwdStatus(SetPayPwdBean setPayPwdBean);

        /** 隐藏加载中 */
        void hideLoading();
    }
}
