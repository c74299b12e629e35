/*
 * Event type built with or without a flowId handed to DBEvent.
 */
package com.prilevex.commonsdk.event;

import com.prilevex.commonsdk.base.DBEvent;

public class PageEvent extends DBEvent {
    public PageEvent() {
    }

    public PageEvent(int flowId) {
        super(flowId);
    }
}
