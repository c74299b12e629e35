package com.prilevex.commonsdk.base;

import org.greenrobot.eventbus.EventBus;

public class DBEvent {
    private int type;

    public DBEvent() {
    }

    public DBEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void eventPost() {
        EventBus.getDefault().post(this);
    }
}
