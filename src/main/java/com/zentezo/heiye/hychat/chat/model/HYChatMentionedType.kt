/*
 * Integer codes for whether a message mentions no group members, all of them or only some.
 */
package com.zentezo.heiye.hychat.chat.model

/**
 * 消息通知类型
 */
enum class HYChatMentionedType(val value: Int) {
    /**
     * 没有@任何群成员.
     */
    NONE(0),

    /**
     * @ALL，所有群成员.
     */
    ALL(1),

    /**
     * @部分群成员.
     */
    PART(2);

    companion object
}
