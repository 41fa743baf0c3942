/*
 * Hands out one lazily created PublicScreenLogProvider, typed as its base log provider, on every
 * getLogProvider call.
 */
package com.zentezo.hy.live.component.roomChat.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomChatCommentLogUtil {
    private val roomChatLazy: Lazy<PublicScreenLogProvider> =
        lazy { PublicScreenLogProvider() }

    fun getLogProvider(): BasicAbstractLogProvider = roomChatLazy.value
}
