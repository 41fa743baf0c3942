/*
 * Plain mutable holder with no parsing or checks; callers fill the fields, and unset ones stay
 * null, 0, or 1 for aspectRatio.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean

/**
 * 头饰信息，三种信息都复用这个定义
 */
class SocialChatMessageDecorationInfo {

    var validityTime: String? = null // 生效时间 有效时间+“有效” 或者“-”
    var name: String? = null // 超级表情 -1，银币/金币
    var resourceURL: String? = null // svgA地址
    var productID: Long = 0L // 特殊头饰功能-1(经验返利)
    var value: Long = 0L
    var decorationType: Int = 0 // 头饰类型,1-超级表情
    var aspectRatio: Float = 1f

    companion object {
        const val TAG = "SocialChatMessageDecorationInfo"

    }
}
