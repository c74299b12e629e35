/*
 * Event type adding nothing to DBEvent beyond its own class.
 */
package com.prilevex.commonsdk.event;

import com.prilevex.commonsdk.base.DBEvent;

public class PointEvent extends DBEvent {
}
