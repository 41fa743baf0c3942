/*
 * Middle link of the chain. When the wrapped server comparator ties, it compares isTopped, and the
 * larger value sorts first, for example 1 before 0.
 */
package com.zentezo.heiye.social.conversation.list.repository

import com.zentezo.hy.basic.bean.Conversation

/**
 * 服务端置顶字段相同后，比较本地置顶标志位。
 */
class ToppedFlagTiebreakComparator(
    private val delegate: Comparator<Conversation>
) : Comparator<Conversation> {

    override fun compare(left: Conversation, right: Conversation): Int {
        val fromDelegate = delegate.compare(left, right)
        return if (fromDelegate != 0) fromDelegate else compareValues(right.isTopped, left.isTopped)
    }
}
