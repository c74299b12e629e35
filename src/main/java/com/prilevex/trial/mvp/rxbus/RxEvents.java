package com.prilevex.trial.mvp.rxbus;

/**
 * 总线事件
 */
public class RxEvents {
    public abstract static class BaseEvent {
        public abstract int getTag();
    }
}
