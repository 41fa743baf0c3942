/*
 * Declares the room-info part of the live room component contract, on top of the shared room
 * component contract: editing room info, showing a topic for a live id, reporting, and sharing
 * with a result callback.
 */
package com.zentezo.hy.live.component.roomInfo.contract

import android.app.Activity
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.common.contract.LiveIRoomComponentContract

interface LiveIRoomInfoComponentContract : LiveIRoomComponentContract {

    /**
     * 开始编辑直播间信息
     */
    fun startEditRoomInfoActivity()

    fun showLiveRoomTopic(liveId: Long, activity: BaseActivity?)
    fun onLiveRoomReport(activity: BaseActivity?)
    fun shareAction(activity: Activity, callback: BasicIShareResultContract?)
}
