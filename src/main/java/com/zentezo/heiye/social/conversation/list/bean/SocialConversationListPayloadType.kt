/*
 * Holds the string keys that getChangePayload in SocialConversationListItemBean adds to its
 * payload set, one for each compared Conversation field except isTopped.
 */
package com.zentezo.heiye.social.conversation.list.bean

object SocialConversationListPayloadType {
    //刷新时间
    const val PAYLOAD_TIME = "payload_time"

    //刷新标题
    const val PAYLOAD_TITLE = "payload_title"

    //刷新备注
    const val PAYLOAD_REMARK = "payload_remark"

    //刷新未读消息数量
    const val PAYLOAD_UNREAD = "payload_unread"

    //刷新内容
    const val PAYLOAD_CONTENT = "payload_content"

    //刷新发送状态
    const val PAYLOAD_SEND_STATE = "payload_send_state"

    //刷新头像
    const val PAYLOAD_PORTRAIT = "payload_portrait"

}
