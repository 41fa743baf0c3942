package com.zalnera.common.events;

/**
 * Posted on the event bus when the good-night-plan recharge page reports its result; entryType is
 * the entry the recharge was opened from, as the page passes it.
 */
public class GNPRechargeResultEvent {
    public final int entryType;

    public GNPRechargeResultEvent(int entryType) {
        this.entryType = entryType;
    }
}
