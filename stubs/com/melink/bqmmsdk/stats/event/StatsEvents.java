// Stand-in for the emoji store SDK's StatsEvents: the keyboard event names the callers log.
package com.melink.bqmmsdk.stats.event;

public final class StatsEvents {
    private StatsEvents() {
    }

    public enum EventType {
        clickGIFButton,
        clickTabAt,
        visitTimeOnKeyboard,
        openKeyboard,
        closeKeyboard
    }
}
