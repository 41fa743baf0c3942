/*
 * Mutable holder for a comment-triggered gift interaction: two action strings, a button visibility
 * flag and content text.
 */
package com.zentezo.hy.live.service.roomChat.bean

/**
 * 评论消息触发的交互送礼回出礼 bean
 */
class LiveCommentInteractGiveReturnBean {
    var btnInteractAction: String? = null
    var btnGiveReturnAction: String? = null
    var showBtn: Boolean = false
    var content: String? = null
}
