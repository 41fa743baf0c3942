/*
 * Splits chat logging by feature: each object subclasses BasicAbstractLogProvider with its own
 * tag, and getters read a lazy value, so a provider is built on first use and reused afterwards.
 */
package com.zentezo.heiye.social.chat.privacyChat.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * Chat 业务线日志管理类
 *
 */
object SocialChatPrivacyChatLogUtil {

    /** 私聊背景 */
    val backgroundLogProvider get() = background.value
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create one provider.
     */
    private val background = lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String = "【私聊背景】"
        }
    }

    /** 守护精灵 */
    private val elf = lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String = "【守护精灵】"
        }
    }

    /** IM 消息 */
    val imLogProvider get() = im.value
    private val im = lazy {
        object : BasicAbstractLogProvider() {
            /**
             * Only this provider overrides isCheckAnalysisEnabled to return true; the others keep
             * the base class setting.
             */
            override fun isCheckAnalysisEnabled(): Boolean = true
            override fun getLogTag(): String = "【IM 消息】"
        }
    }

    /** 融云 IM */
    val rongCloudLogProvider get() = rongCloud.value
    private val rongCloud = lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String = "【融云 IM】"
        }
    }
}
