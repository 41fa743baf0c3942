/*
 * Outermost link of the stranger sort chain. It defers to the wrapped comparator and orders by
 * time only on a tie.
 */
package com.zentezo.heiye.social.conversation.list.repository

import com.zentezo.hy.basic.bean.Conversation

/**
 * 上一层规则都相等后，按最后消息时间倒序。
 */
class TimeTiebreakComparator(
    private val delegate: Comparator<Conversation>
) : Comparator<Conversation> {

    override fun compare(left: Conversation, right: Conversation): Int {
        val fromDelegate = delegate.compare(left, right)
        // Swapping the arguments sorts in descending order: time 200 comes before 100.
        return if (fromDelegate != 0) fromDelegate else compareValues(right.time, left.time)
    }
}
