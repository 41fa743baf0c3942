// Stand-in for the emoji store SDK's EventKeys: the store page event names the callers log.
package com.melink.bqmmsdk.event.analytics;

public final class EventKeys {
    private EventKeys() {
    }

    public enum Event {
        visitTimeOnShopPage,
        clickBackButtonOnShopPage,
        clickSettingButtonOnShopPage,
        loadShopPageSuccess,
        loadShopPageFail
    }
}
