/*
 * Sends info and warning messages to Logz under one fixed chat tag.
 */
package app.chat.convert

import com.dorvinia.cylavik.lzlogan.Logz

object ChatLogger{
    fun info(message: String) {
        Logz.tag("HYChatLog").i(message)
    }

    fun warn(message: String) {
        Logz.tag("HYChatLog").w(message)
    }
}
