/*
 * Observers get each accepted message in two calls, as a ChatMessage2 and as the Rong Message,
 * plus a left value.
 */
package com.zentezo.heiye.hychat.chat.dispatch

import chat.model.ChatMessage2
import io.rong.imlib.model.Message

/**
 * 接收到的消息监听
 */
interface HYChatIMessageObserver{

    fun onReceivedWithMessage(message: ChatMessage2, left:Int)

    fun onReceivedWithRyMessage(message: Message?, left: Int)

}
