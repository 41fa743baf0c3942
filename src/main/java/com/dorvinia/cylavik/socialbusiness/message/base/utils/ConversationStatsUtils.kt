package com.dorvinia.cylavik.socialbusiness.message.base.utils

import app.analytics2.AnalyticsReporter

/**
 * Click reports for the slide actions of a conversation row in the chat list. Each call passes
 * encryptType 1 and the user of the conversation as toUserId.
 */
object ConversationStatsUtils {

    fun reportTopClick(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "置顶",
            title = "聊天列表",
            toUserId = toUserId,
            encryptType = 1,
        )
    }

    fun reportUntopClick(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "取消置顶",
            title = "聊天列表",
            toUserId = toUserId,
            encryptType = 1,
        )
    }

    fun reportHideClick(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            elementName = "隐藏",
            title = "聊天列表",
            toUserId = toUserId,
            encryptType = 1,
        )
    }
}
