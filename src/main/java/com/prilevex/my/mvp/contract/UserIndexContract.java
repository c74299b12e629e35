package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.UserIndexBean;

import io.reactivex.Observable;

/**
 * 描述：用户首页契约类
 */
public interface UserIndexContract {

    /** 数据层接口 */
    interface UserIndexModel extends IModel {
        /** 获取用户首页数据 */
        Observable<BasePgyModel<UserIndexBean>> getUserIndex();
    }

    /** 视图层接口 */
    interface UserIndexView extends LoadingView {

        /** 显示用户首页数据
         * @param result 用户首页数据
         */
        void showUserIndex(UserIndexBean result);
    }
}
