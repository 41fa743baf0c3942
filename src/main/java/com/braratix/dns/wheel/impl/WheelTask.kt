/*
 * Wheel job for one domain: each run passes the domain to the callback, if one is set, and then
 * posts EVENT_DNS_WHEEL_TRIGGER with the domain on KBus.
 */
package com.braratix.dns.wheel.impl

import android.util.Log
import com.braratix.dns.bus.CommEvent
import com.braratix.dns.bus.EventId
import com.braratix.dns.bus.KBus
import com.braratix.dns.wheel.IWheelTask
import com.dorvinia.socket.network.util.NetUtil

public class WheelTask(var domain: String, var callback: TaskCallback? = null) : IWheelTask {

    private val TAG = "DNS_RESOLVE.WheelTask"

    override var taskId: Long = 0

    override fun run() {
        callback?.let {
            NetUtil.logger.log(Log.INFO, TAG, "run() taskId=$taskId, domain=$domain")
            it.execute(domain)
        }

        // The event is posted even when callback is null, so bus listeners see every trigger.
        KBus.post(CommEvent(EventId.EVENT_DNS_WHEEL_TRIGGER, domain))
    }
}
