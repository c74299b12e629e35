/*
 * Payload-free bus event with tag 2, which LogActivity posts after a successful login.
 */
package com.prilevex.trial.rxbus;

import com.prilevex.trial.mvp.rxbus.RxEvents;

/**
 * 刷新用户信息
 */

public class UpdateUserEvent extends RxEvents.BaseEvent {
    @Override
    public int getTag() {
        return 2;
    }
}
