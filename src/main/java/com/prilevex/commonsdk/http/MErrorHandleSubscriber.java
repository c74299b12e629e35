/*
 * Routes stream errors for subscribers: ApiException codes 4001 and 4003 end the local session and
 * show the illegal-login dialog, any other ApiException goes to onFailed, and every other
 * throwable falls back to the base handler built on RxErrorHandler. Subclasses still supply the
 * success path and may override onFailed.
 */
package com.prilevex.commonsdk.http;

import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.commonsdk.chat.ChatHelper;
import com.prilevex.commonsdk.jpush.JpushUtils;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.frameo.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.prilevex.frameo.utils.PgyUtils;

import io.reactivex.annotations.NonNull;

/**
 * @explain  自定义错误异常处理    RxJava 2.x
 */
public abstract class MErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {
    public MErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            int error = apiException.getErrCode();
            switch (error) {
                // Both codes run the same teardown as RefreshTokenInterceptor's logout path,
                // except that the dialog replaces navigation to the main screen; onFailed is not
                // called for them.
                case 4001:
                case 4003:

                    //用户信息
                    UserStore.getInstance().clearUser(CommonApplication.getInstance());
                    //推送
                    JpushUtils.deleteAlias();
                    ChatHelper.logout();
                    //更新状态
                    SyncEvent syncEvent = new SyncEvent();
                    syncEvent.setType(2);
                    syncEvent.eventPost();
                    CommonApplication.getInstance().showIllegalLoginDialog();
                    break;
                default:
                    onFailed(apiException);
                    break;
            }
        } else {
            super.onError(e);
        }
    }



    /**
     * Shows the exception message through PgyUtils.makeText; override to handle failures
     * differently.
     */
    public void onFailed(ApiException e){
        PgyUtils.makeText(CommonApplication.getInstance(),e.getMessage());
    }
}
