// Stand-in for the emoji store SDK's StatEvents: the package detail event names the callers log.
package com.melink.bqmmsdk.stats.event;

public final class StatEvents {
    private StatEvents() {
    }

    public enum EventType {
        visitTimeOnPackageDetailPage,
        longPressEmojiOnPackageDetailPage
    }
}
