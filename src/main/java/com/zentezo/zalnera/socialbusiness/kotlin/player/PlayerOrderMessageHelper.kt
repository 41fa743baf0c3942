package com.zentezo.zalnera.socialbusiness.kotlin.player

import org.greenrobot.eventbus.EventBus
import playorder.MsgPlayOrderEvent

/**
 * 陪玩订单消息状态：私聊页打开时初始化，会话列表刷新陪玩师陪玩状态时通知列表重读，退出登录时复位。
 */
object PlayerOrderMessageHelper {

    /**
     * Set by the first init() of a login and cleared by reset(), so a login refreshes once on its
     * own and later refreshes come from refresh().
     */
    private var initialized = false

    fun init() {
        if (initialized) {
            return
        }
        initialized = true
        refresh()
    }

    /**
     * Subscribers of MsgPlayOrderEvent re-read the play order state they show.
     */
    fun refresh() {
        EventBus.getDefault().post(MsgPlayOrderEvent())
    }

    fun reset() {
        initialized = false
    }
}
