package com.dorvinia.socket.network.timer

/**
 * TimerTask 到期时的回调：event 为 post 时的事件 id，userData 为 post 时附带的数据
 */
interface TimerHandle {
    fun handle(event: Long, userData: String?)
}
