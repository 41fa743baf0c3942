package com.zentezo.hy.live.service.lanmeBex.bean

import me.drakeet.multitype.Item

/**
 * type holds a LiveLanmeBexAnonymousSwitchType constant and defaults to TYPE_UNKNOWN.
 */
class LiveLanmeBexAnonymousSwitchBean(
    var type: Int = LiveLanmeBexAnonymousSwitchType.TYPE_UNKNOWN,
    var isOpen: Boolean = false,
    var title : String = "",
    var subTitle : String = ""
):Item {
}
