package com.zentezo.heiye.social.conversation.main.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * Define log util for Conversation Main module.
 */
object SocialConversationMainLogUtil {

    /**
     * To provide log provider.
     * @return [BasicAbstractLogProvider]
     */
    val main: BasicAbstractLogProvider by lazy {
        // Created on first access of main; every later access returns this same provider instance.
        object : BasicAbstractLogProvider() {

            /**
             * To fetch log tag of Conversation Main.
             */
            override fun getLogTag(): String {
                return "会话主入口"
            }
        }
    }
}
