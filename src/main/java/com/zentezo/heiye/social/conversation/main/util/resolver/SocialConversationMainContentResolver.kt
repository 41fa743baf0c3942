/*
 * Functional interface, so a lambda can map a message to conversation-item text, with or without a
 * name prefix, or return null.
 */
package com.zentezo.heiye.social.conversation.main.util.resolver

import io.rong.imlib.model.Message

fun interface SocialConversationMainContentResolver {
    /**
     * 获取会话item显示的数据
     * [contentHasPreName] 是否获取带名字前缀的数据
     */
    fun getContent(message: Message, contentHasPreName: Boolean): String?
}
