package com.prilevex.trial.mvp.subscriber;

/**
 * 事件总线的订阅回调, 按 T 的类型接收事件
 */
public class BusSubscriber {
    public interface Callback<T> {
        void onEvent(T event);
    }
}
