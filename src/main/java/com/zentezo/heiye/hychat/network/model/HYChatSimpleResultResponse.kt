/*
 * Holds a result code, a message and an optional prompt; the code starts at -1.
 */
package com.zentezo.heiye.hychat.network.model

class HYChatSimpleResultResponse {
    var code: Int = -1
    var message: String = ""
        set(value) {
            field = value
        }
    var prompt: HYChatPrompt? = null
}
