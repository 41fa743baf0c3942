package com.zentezo.hy.live.component.roomOperation.contract

import android.content.Context

import com.zentezo.hy.live.component.common.contract.LiveIRoomComponentContract

/**
 * LiveIRoomOperationComponentContract
 */
interface LiveIRoomOperationComponentContract : LiveIRoomComponentContract{

    /**
     * 启动直播-交友延迟页面
     *
     * @param context Context
     */
    fun startMiteViaDelayedActivity(context: Context)

    /**
     * 启动直播-交友运营页面
     */
    fun startMiteViaOperationActivity(context: Context)

}
