/*
 * Holds one live-room bullet comment (style, user, content) and builds it from a LiveComment,
 * copying only content and user; style is never set here.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.live.service.roomChat.bean.LiveComment

/**
 * 直播间弹幕bean
 */
class LiveBulletScreenBean {
    companion object {
        fun from(liveComment: LiveComment?) =let {
            MethodTracer.i(2697)
            val bean = LiveBulletScreenBean()
            // A null comment gives a bean with defaults: style 0, user null, content empty.
            liveComment?.let {
                bean.content = it.content
                bean.user = it.user
            }
            MethodTracer.o(2697)
            bean
        }
    }

    /**
     * 类型
     */
    var style: Int = 0

    /**
     * 弹幕所属用户
     */
    var user: LiveUser? = null

    /**
     * 当前弹幕内容
     */
    var content: String? = ""
}
