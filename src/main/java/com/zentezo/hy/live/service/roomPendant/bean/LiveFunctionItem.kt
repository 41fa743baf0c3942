package com.zentezo.hy.live.service.roomPendant.bean

/**
 * One function entry of the room's operation activities: its title, icon, type, the action it
 * opens and whether it starts enabled.
 */
class LiveFunctionItem {
    var type: Int = 0
    var title: String? = null
    var iconUrl: String? = null
    var action: String? = null
    var defaultEnable: Boolean = false
}
