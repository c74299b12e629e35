package com.prilevex.trial.mvp.net;

/**
 * 请求日志输出
 */
public interface HttpLogger {
    void log(String message);
}
