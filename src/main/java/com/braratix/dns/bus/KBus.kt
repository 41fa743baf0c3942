package com.braratix.dns.bus

import org.greenrobot.eventbus.EventBus

/**
 * Posts the DNS module's events on the app's event bus, for whoever subscribes to CommEvent.
 */
object KBus {
    @JvmStatic
    fun post(event: CommEvent) {
        EventBus.getDefault().post(event)
    }
}
