/*
 * Binds two kinds of interaction message onto a reused MessageListItem. Each binder calls
 * recycle() on the item, sets the hidden bubble margin from the message, and then hands the
 * message to the item's matching view setter. Any exception is caught and logged with the method
 * name, so it never reaches the list.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.util.Log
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
        }.onFailure { Log.e("InteractMsgBinder", "bindDatePlayInteractMsg failed", it) }
    }

  public fun bindRoomInteractMsg(item: MessageListItem, message: Message) {
        runCatching {
            item.recycle()
            item.setHiddenBubbleContentMargin(message)
            val content = message.content
            item.setRoomInteractMsgView(message)
            content
        }.onFailure { Log.e("InteractMsgBinder", "bindRoomInteractMsg failed", it) }
    }
}
