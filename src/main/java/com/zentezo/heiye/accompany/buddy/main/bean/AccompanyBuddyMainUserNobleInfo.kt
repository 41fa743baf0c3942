/*
 * Noble status, level and carousel text for a user, read from UserNobleInfo with zero defaults.
 */
package com.zentezo.heiye.accompany.buddy.main.bean

import fm.lizhi.hy.live.protocol.UserNobleInfo

class AccompanyBuddyMainUserNobleInfo {

    var nobleStatus: Int = 0

    /**
     * 贵族行为轮播文案
     */
    var nobleAction: String? = null

    /**
     * 贵族等级
     */
    var nobleLevel: Int = 0

    companion object {
        /**
         * 从userNobleInfo 中读取对应的信息
         */
        fun from(userNobleInfo: UserNobleInfo?) =
            AccompanyBuddyMainUserNobleInfo().apply {
                // Runs only for non-null input; this@apply targets the new bean because run
                // rebinds this. A null status or level falls back to 0, but nobleAction may stay
                // null.
                userNobleInfo?.run {
                    this@apply.nobleStatus = this.nobleStatus ?: 0
                    this@apply.nobleAction = this.nobleAction
                    this@apply.nobleLevel = this.nobleLevel ?: 0
                }
            }
    }
}
