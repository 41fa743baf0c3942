package com.zentezo.hy.live.service.roomPendant.bean

/**
 * The room's operation activities: the activity widget's page and the function entries shown
 * with it.
 */
class LiveOperationActivitys {
    var rcode: Int = 0
    var widgetUrl: String? = null
    var functionItems: MutableList<LiveFunctionItem> = mutableListOf()
}
