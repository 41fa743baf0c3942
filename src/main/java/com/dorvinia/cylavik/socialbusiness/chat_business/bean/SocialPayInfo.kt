package com.dorvinia.cylavik.socialbusiness.chat_business.bean

/**
 * What joining a paid group chat costs: cyclerCoin coins for every cyclerDay days; expireTime is
 * when the current membership ends, in seconds.
 */
class SocialPayInfo {
    var cyclerCoin: Int = 0
    var cyclerDay: Int = 0
    var expireTime: Long = 0
}
