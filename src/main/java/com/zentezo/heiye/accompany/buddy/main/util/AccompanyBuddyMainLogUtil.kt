/*
 * Supplies one log provider, created lazily on first request and shared by every getLogProvider
 * caller, which tags its messages with a fixed string.
 */
package com.zentezo.heiye.accompany.buddy.main.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object AccompanyBuddyMainLogUtil {

    private val buddy by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String = "【密友关系】"
        }
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        return buddy
    }

}
