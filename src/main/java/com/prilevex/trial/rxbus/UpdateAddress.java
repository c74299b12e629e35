/*
 * Bus event with no payload, identified by the fixed tag 1.
 */
package com.prilevex.trial.rxbus;

import com.prilevex.trial.mvp.rxbus.RxEvents;

public class UpdateAddress extends RxEvents.BaseEvent {
    @Override
    public int getTag() {
        return 1;
    }
}
