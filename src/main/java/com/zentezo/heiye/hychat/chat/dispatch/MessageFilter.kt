/*
 * Base for predicates that decide whether a received ChatMessage2 is passed on; filterTag labels
 * the log entries.
 */
package com.zentezo.heiye.hychat.chat.dispatch

import chat.model.ChatMessage2

/**
 * 消息过滤器 不符合条件的不显示在ui
 */
abstract class MessageFilter @JvmOverloads constructor(filterTag: String = ""){

    var filterTag: String = filterTag
        private set

    abstract fun accept(message: ChatMessage2?): Boolean
}
