/*
 * Supplies a BasicAbstractLogProvider whose log tag is a fixed string naming conversation-list
 * loading.
 */
package com.zentezo.heiye.social.conversation.list.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class SocialConversationListLogProvider : BasicAbstractLogProvider() {

    override fun getLogTag(): String {
        return "会话列表加载"
    }
}
