/*
 * Base floating task carrying the bizType that listeners filter on; it defaults to
 * TYPE_FLOAT_GLOBAL, so tasks that never set it count as global.
 */
package com.zentezo.hy.common.push.manager

import com.zentezo.hy.common.push.core.MessagePushTask

open class FloatMessageTask : MessagePushTask() {
    var bizType: Int = TYPE_FLOAT_GLOBAL

    companion object{
        const val TYPE_FLOAT_GLOBAL = 1
        const val TYPE_FLOAT_LIVE = 2
        const val TYPE_ENTER_LIVE = 1001
        const val TYPE_HEART_BEAT_ENTER = 1002
    }
}
