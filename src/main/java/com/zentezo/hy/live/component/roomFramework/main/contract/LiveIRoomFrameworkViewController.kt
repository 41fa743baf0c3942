/*
 * Contract a room framework view controller implements so its owner can call onDestroy when
 * tearing it down.
 */
package com.zentezo.hy.live.component.roomFramework.main.contract

interface LiveIRoomFrameworkViewController {

    /**
     * 销毁
     */
    fun onDestroy()
}
