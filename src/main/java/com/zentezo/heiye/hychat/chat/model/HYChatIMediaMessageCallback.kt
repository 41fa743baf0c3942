/*
 * Extends the message callback with cancel and integer progress notifications, both taking a
 * nullable message.
 */
package com.zentezo.heiye.hychat.chat.model

import chat.model.ChatMessage2
import com.zentezo.heiye.hychat.chat.HYChatIMessageCallback

interface HYChatIMediaMessageCallback : HYChatIMessageCallback {
    fun onCanceled(message: ChatMessage2?)
    fun onProgress(message: ChatMessage2?, progress: Int)
}
