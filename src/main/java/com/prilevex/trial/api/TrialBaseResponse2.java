package com.prilevex.trial.api;

/**
 * 审核接口返回, result 整体解析为 T: {"result":{...}}
 */
public class TrialBaseResponse2<T> {
    private T result;

    public T getResult() {
        return result;
    }
}
