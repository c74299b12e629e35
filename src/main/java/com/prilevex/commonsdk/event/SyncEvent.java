/*
 * Event type built with or without a flowId handed to DBEvent.
 */
package com.prilevex.commonsdk.event;

import com.prilevex.commonsdk.base.DBEvent;

public class SyncEvent extends DBEvent {
    public SyncEvent() {
    }

    public SyncEvent(int flowId) {
        super(flowId);
    }
}
