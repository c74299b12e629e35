/*
 * Bus event with the fixed tag 3 that carries an int type and a string choice, both set once at
 * construction.
 */
package com.prilevex.trial.rxbus;

import com.prilevex.trial.mvp.rxbus.RxEvents;

public class ScreeningUpdate extends RxEvents.BaseEvent {
    public int type;
    public String choose;

    public ScreeningUpdate(int type, String choose) {
        this.type = type;
        this.choose = choose;
    }

    @Override
    public int getTag() {
        return 3;
    }
}
