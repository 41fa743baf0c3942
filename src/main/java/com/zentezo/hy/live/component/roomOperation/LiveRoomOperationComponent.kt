/*
 * Implements the room-operation contract by passing each start request, with the caller's Context
 * unchanged, to the matching activity's static launcher; the component keeps no state of its own.
 */
package com.zentezo.hy.live.component.roomOperation

import android.content.Context

import androidx.annotation.Keep

import com.zentezo.hy.live.component.common.base.BaseStability
import com.zentezo.hy.live.component.roomOperation.contract.LiveIRoomOperationComponentContract
import com.zentezo.hy.live.component.roomOperation.dating.ui.activity.MiteViaDelayedActivity
import com.zentezo.hy.live.component.roomOperation.dating.ui.activity.MiteViaOperationActivity

/**
 * LiveRoomOperationComponent
 * 房间运营能力 Component
 */
@Keep
class LiveRoomOperationComponent : BaseStability(), LiveIRoomOperationComponentContract {

    /**
     * Opens the delayed page through MiteViaDelayedActivity.startActivity and returns right away.
     */
    override fun startMiteViaDelayedActivity(context: Context) {
        MiteViaDelayedActivity.startActivity(context)
    }

    override fun startMiteViaOperationActivity(context: Context) {
        MiteViaOperationActivity.startActivity(context)
    }

}
