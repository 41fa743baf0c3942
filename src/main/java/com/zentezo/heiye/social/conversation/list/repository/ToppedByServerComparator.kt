/*
 * Innermost comparator of the chain; it has no delegate and puts larger isToppedByServer values
 * first.
 */
package com.zentezo.heiye.social.conversation.list.repository

import com.zentezo.hy.basic.bean.Conversation

/**
 * 先按服务端置顶状态倒序。
 */
class ToppedByServerComparator : Comparator<Conversation> {
    override fun compare(left: Conversation, right: Conversation): Int {
        return compareValues(right.isToppedByServer, left.isToppedByServer)
    }
}
