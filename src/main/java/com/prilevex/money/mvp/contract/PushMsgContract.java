/*
 * MVP contract for the push message list: the Model's getPushMsg takes no arguments and returns an
 * Observable of AppPushMsgBean, which the View shows through showPushMsg.
 */
package com.prilevex.money.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.money.mvp.bean.AppPushMsgBean;

import io.reactivex.Observable;

public interface PushMsgContract {

    interface View2 extends LoadingView {

        /**
         * 展示数据
         */
        void showPushMsg(AppPushMsgBean data);
    }

    interface Model extends IModel {

        /**
         * 获取消息列表
         */
        Observable<BasePgyModel<AppPushMsgBean>> getPushMsg();

    }
}
