package com.zentezo.heiye.square.trend.publish.util

/**
 * Text of an @ mention as it is put into the content. The zero-width marks around it are what the
 * mention editor strips when it counts and reads the real text.
 */
object TrendMentionFormatter {

    fun formatMention(userName: String?): String {
        return "\u200B@${userName.orEmpty()}\u200C"
    }
}
