/*
 * Contract for broadcasting an integer function mode to whatever listeners the implementer keeps.
 */
package com.zentezo.hy.live.component.roomFramework.main.contract

interface LiveRoomFrameworkFunModeObservable {

    /** 功能模块发送消息通知 */
    fun onFunModeNotify(mode: Int)
}
