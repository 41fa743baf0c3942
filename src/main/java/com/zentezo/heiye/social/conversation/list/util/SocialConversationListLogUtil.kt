/*
 * Holds one lazily created SocialConversationListLogProvider, returned by getLogProvider so every
 * caller shares that same instance.
 */
package com.zentezo.heiye.social.conversation.list.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object SocialConversationListLogUtil {

    private val list by lazy {
        SocialConversationListLogProvider()
    }

    fun getLogProvider(): BasicAbstractLogProvider = list
}
