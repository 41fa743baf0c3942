/*
 * Declares callbacks for a ChatMessage2 operation: attachment, failure with optional error
 * details, and success.
 */
package com.zentezo.heiye.hychat.chat

import chat.model.ChatMessage2

interface HYChatIMessageCallback {
    fun onAttached(message: ChatMessage2)
    fun onError(message: ChatMessage2, errorType: Int = 0, errorCode: Int = 0, errorMsg: String? = "")
    fun onSuccess(message: ChatMessage2)
}
