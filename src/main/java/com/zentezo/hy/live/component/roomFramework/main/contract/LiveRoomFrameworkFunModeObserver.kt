package com.zentezo.hy.live.component.roomFramework.main.contract

/** 功能模块监听观察者 */
interface LiveRoomFrameworkFunModeObserver {

    /** 功能模块发送改变 */
    fun onFunModeChange(funMode: Int)
}
