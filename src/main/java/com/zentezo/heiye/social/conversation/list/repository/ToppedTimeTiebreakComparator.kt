/*
 * Wraps the flag comparator in the stranger sort. When both topped fields tie, the conversation
 * with the larger toppedTime is placed first.
 */
package com.zentezo.heiye.social.conversation.list.repository

import com.zentezo.hy.basic.bean.Conversation

/**
 * 置顶标志位相同后，比较本地置顶时间。
 */
class ToppedTimeTiebreakComparator(
    private val delegate: Comparator<Conversation>
) : Comparator<Conversation> {

    override fun compare(left: Conversation, right: Conversation): Int {
        val fromDelegate = delegate.compare(left, right)
        return if (fromDelegate != 0) fromDelegate else compareValues(right.toppedTime, left.toppedTime)
    }
}
