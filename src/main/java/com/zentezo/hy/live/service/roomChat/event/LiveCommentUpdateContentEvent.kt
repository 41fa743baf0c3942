/*
 * Carries a text update for the comment edit area: a type code plus optional text. The text-only
 * constructor sets the type to TYPE_ONE.
 */
package com.zentezo.hy.live.service.roomChat.event

/**
 * 评论编辑区文案设置事件
 */
class LiveCommentUpdateContentEvent(var type: Int) {

    /**
     * 编辑区域文案
     */
    var content: String? = null

    /**
     * Sets type before content, so passing null content still yields a TYPE_ONE event.
     */
    constructor(content: String?) : this(TYPE_ONE) {
        this.content = content
    }

    /**
     * 更新
     */
    fun isTypeOne(): Boolean {
        return type == TYPE_ONE
    }

    fun isTypeTwo(): Boolean {
        return type == TYPE_TWO
    }


    companion object {
        const val TYPE_ONE = 0X01
        const val TYPE_TWO = 0X02
    }
}
