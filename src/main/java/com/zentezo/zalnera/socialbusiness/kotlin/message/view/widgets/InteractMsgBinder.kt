package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem
import io.rong.imlib.model.Message

object InteractMsgBinder {
  public fun bindDatePlayInteractMsg(item: MessageListItem, message: Message) {
        runCatching {
            item.recycle()
            item.setHiddenBubbleContentMargin(message)
            val content = message.content
            item.setDatePlayInteractMsgView(message)
            content
        }
    }

  public fun bindRoomInteractMsg(item: MessageListItem, message: Message) {
        runCatching {
            item.recycle()
            item.setHiddenBubbleContentMargin(message)
            val content = message.content
            item.setRoomInteractMsgView(message)
            content
        }
    }
}
