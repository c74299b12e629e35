package com.prilevex.frameo.rxerrorhandler.core;

import android.util.Log;

/**
 * 处理 ErrorHandleSubscriber 未处理的错误
 */
public class RxErrorHandler {
    public void handleError(Throwable t) {
        Log.w("RxErrorHandler", "unhandled error", t);
    }
}
