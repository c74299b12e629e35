/*
 * Unwraps a response model into an Observable of its result data, turning a non-200 status, a
 * result code other than 1000, or a false success flag into an ApiException that carries the
 * matching code.
 */
package com.prilevex.commonsdk.http;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @explain  主要是解析一个空数据   用于接口只有Success 以及无返回值
 */
public class BaseResponseFuc1<T> implements Function<BasePgyModel<T>, Observable<T>> {

    @Override
    public Observable<T> apply(BasePgyModel<T> model) {
        if(model.getStatus() != 200){
            throw new ApiException(-1,model.getMessage(), null);
        }
        if(model.getResult() != null && model.getResult().getCode() != 1000){
            throw new ApiException(model.getResult().getCode(),model.getResult().getMsg(), model.getResult().getData());
        }
        if(  !model.isSuccess()){
            // 返回的服务器数据异常
            throw new ApiException(-1,"服务器数据异常", null);
        }
        // A missing payload still emits a plain Object, so onNext fires for calls that only signal
        // success.
        if(  model.getResult().getData() == null){
            return Observable.just(  (T) new Object() );
        }
        return Observable.just(  model.getResult().getData());
    }
}
