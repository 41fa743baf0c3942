/*
 * Holds the ids and text for one call notification: showNotification reads the title and content,
 * keys its PendingIntent by requestCode and posts under notifyId.
 */
package com.zentezo.hy.common.call.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class CommonCallNotificationBean {
    var notifyId: Int = 0
    var requestCode: Int = 0
    var title: String = ""
        set(value) {
            MethodTracer.i(41612)
            field = value
            MethodTracer.o(41612)
        }
    var content: String = ""
        set(value) {
            MethodTracer.i(41613)
            field = value
            MethodTracer.o(41613)
        }
}
