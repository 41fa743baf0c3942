/*
 * Turns raw ChatMessage2 records into typed list items for the group chat screen. Each item's
 * class is chosen by the type of the message content. Each item also carries a flag saying whether
 * a time header should show above it. That flag comes from comparing the message's createTime with
 * the item before it. The first item is compared with lastMsg, the last item already on screen.
 * After conversion, items are sorted by createTime in ascending order.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.util

import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialChatBaseMessage

import chatmessage.TextChatMessage
import chatmessage.ImageChatMessage
import chatmessage.RecallChatMessage
import chatmessage.SystemNotificationChatMessage
import chatmessage.UnknownChatMessage
import chatmessage.SocialChattDynamicImageMsg

import chat.model.ChatMessage2
import chat.model.HYChatMessageContent

import app.chat2.ChatHighlightMessage
import app.chat2.ChatMessageState
import app.chat2.ChatTitleState
import app.chat2.EventInfo
import app.chat2.ShareMediaParams

import kotlin.math.abs

object SocialChatMessageConvertHelper {

    //转化默认消息
    fun convertMessages(
            messages: List<ChatMessage2>,
            lastMsg: SocialChatBaseMessage?,
    ): MutableList<SocialChatBaseMessage> {
        val data = arrayListOf<SocialChatBaseMessage>()
        // Time dividers are worked out in input order, before sorting. Out-of-order input can
        // therefore get headers that don't match the sorted result.
        var cmsg = lastMsg

        messages.forEach {
            cmsg = convertWithTimeDivider(it, cmsg)
            data.add(cmsg!!)
        }
        // Sorting is skipped for zero or one item, since there is nothing to reorder.
        if (data.size > 1) {
            //按照时间排序
            sortMessagesBySentTime(data)
        }
        return data
    }

    //转化默认消息
    fun convertMessage(
            message: ChatMessage2,
            lastMsg: SocialChatBaseMessage?,
    ): MutableList<SocialChatBaseMessage> {
        // Wraps a single message so it goes through the same divider logic as a batch.
        return convertMessages(
                mutableListOf<ChatMessage2>().apply {
                    add(message)
                },
                lastMsg
        );
    }

    fun createMessage(
            message: ChatMessage2,
            showTime: Boolean,
    ): SocialChatBaseMessage {
        // Only text, image and unknown items honour showTime. System notice, recall and
        // dynamic-image items never show a time header.
        return when (message.content) {
            is ChatTitleState -> {
                TextChatMessage(
                        message.messageDirection,
                        message,
                        showTime,
                )
            }
            is ShareMediaParams -> {
                ImageChatMessage(
                        message.messageDirection,
                        message,
                        showTime,
                )
            }
            is ChatHighlightMessage -> {
                // The message direction is passed through as-is.
                SystemNotificationChatMessage(
                        message.messageDirection,
                        message,
                        false
                )
            }
            is EventInfo -> {
                RecallChatMessage(
                        message.messageDirection,
                        message,
                        false
                )
            }
            is ChatMessageState -> {
                SocialChattDynamicImageMsg(
                        message.messageDirection,
                        message,
                        false
                )
            }
            else -> {
                // Unrecognised content is always shown as received, whatever the message's own
                // direction.
                UnknownChatMessage(
                        HYChatMsgDirection.RECEIVE,
                        message,
                        showTime
                )
            }
        }
    }

    fun getContentType(content: HYChatMessageContent?): Int {

        // Unknown and null content both map to 0, the same code as title text. No content type
        // maps to 1.
        return when (content) {
            is ChatTitleState -> 0
            is ShareMediaParams -> 2
            is ChatMessageState -> 3
            else -> 0
        }
    }

    //是否有间隔两5分钟
    private fun convertWithTimeDivider(it: ChatMessage2, lastMsg: SocialChatBaseMessage?): SocialChatBaseMessage? {
        val it1 = it.createTime
        val cMsgTimestamp = lastMsg?.mMsg?.createTime
                ?: 0L
        // With no previous item the reference time is 0, so the first message always gets a
        // header. For example, 1,000,000 against 700,000 is a gap of 300,000 ms, exactly 5
        // minutes, so the header shows.
        val showTime = (abs(it1 - cMsgTimestamp) >= 5 * 60 * 1000)

        return createMessage(it, showTime)
    }


    //按照时间排序消息
    private fun sortMessagesBySentTime(messageList: ArrayList<SocialChatBaseMessage>) {
        // Each item needs a non-null mMsg, or the !! operators throw during the sort.
        val compareFun = { lhs: SocialChatBaseMessage?, rhs: SocialChatBaseMessage? ->
            lhs?.mMsg?.createTime!! - rhs?.mMsg?.createTime!!
        }
        messageList.sortWith { lhs: SocialChatBaseMessage?, rhs: SocialChatBaseMessage? ->
            compare(compareFun, lhs, rhs)
        }
    }

    /**
     * Reduces the Long difference to -1, 0 or 1. Casting the raw difference to Int could overflow
     * and flip the sign for large gaps.
     */
    private fun compare(
            function: (SocialChatBaseMessage?, SocialChatBaseMessage?) -> Long,
            o: SocialChatBaseMessage?,
            o1: SocialChatBaseMessage?
    ): Int {
        val compare = function(o, o1)
        return when {
            compare > 0 -> 1
            compare < 0 -> -1
            else -> 0
        }
    }

}
