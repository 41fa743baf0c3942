/*
 * Holds an untyped payload with an integer priority used for ordering messages.
 */
package com.zentezo.hy.basic.common

open class BasicNotifyMessage(
    val payload: Any? = null,
    val priority: Int = 0
) : Comparable<BasicNotifyMessage> {

    // Higher priority sorts first
    override fun compareTo(other: BasicNotifyMessage): Int {
        // E.g. priorities 5 vs 2 give -3, so 5 comes first.
        return other.priority - priority
    }

    companion object
}
