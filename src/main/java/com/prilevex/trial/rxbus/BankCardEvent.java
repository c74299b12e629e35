/*
 * Bus event with no payload, identified by the fixed tag 5.
 */
package com.prilevex.trial.rxbus;

import com.prilevex.trial.mvp.rxbus.RxEvents;

public class BankCardEvent extends RxEvents.BaseEvent {
    @Override
    public int getTag() {
        return 5;
    }
}
