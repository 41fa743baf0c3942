/*
 * Asks subscribers on the default EventBus to dismiss a heart-beat match alert. post builds the
 * event from JSON and does nothing on null input.
 */
package com.zentezo.hy.common.common.home.event

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

public class DismissHeartBeatMatchAlertEvent(
    var targetUserId: Long = 0,
    var liveId: Long = 0,
    var source: Int = 0,
    var type: Int = 1
) {

    companion object {

        public fun post(params: JSONObject?) {
            try {
                if (params != null) {
                    EventBus.getDefault().post(
                        DismissHeartBeatMatchAlertEvent(
                            params.optString("targetUserId").toLong(),
                            params.optLong("liveId"),
                            params.optInt("source"),
                            params.optInt("type")
                        )
                    )
                }
            } catch (_: Throwable) {
            }
        }

    }

    public fun shouldDismiss(): Boolean {
        // Types 1 and 3 dismiss, while 2 and any other value do not.
        return type == 1 || type == 3
    }

    public fun isTypeOne(): Boolean {
        return type == 1
    }

    public fun isTypeTwo(): Boolean {
        return type == 2
    }

}
