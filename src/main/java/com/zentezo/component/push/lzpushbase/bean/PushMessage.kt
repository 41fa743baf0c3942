package com.zentezo.component.push.lzpushbase.bean

/**
 * One message a push channel delivered: its title, text and the extra payload sent with it.
 */
class PushMessage {
    var title: String? = null
    var content: String? = null
    var extra: String? = null

    override fun toString(): String = "PushMessage(title=$title, content=$content, extra=$extra)"
}
