/*
 * Shared base for seat-call modes. On construction it looks up the platform seat contract from the
 * owning activity or fragment, and it lazily creates one seat network service per instance.
 * Subclasses send seat requests through either of these. fetchSeatChange forwards straight to the
 * platform, and onDestroy releases the network service.
 */
package com.zentezo.hy.live.component.lanmeBex.helper.call

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zentezo.hy.live.service.lanmeBex.network.LiveSeatNetworkService
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService
import platform.LivePlatformService

abstract class LiveBaseCallSeatMode(
    lifecycleOwner: LifecycleOwner,
) : LiveICallSeatMode {
    //平台提供的房间麦位服务
    var platformService: LiveILanmeBexPlatformService? = null

    private val seatNetworkServiceLazy = lazy { LiveSeatNetworkService() }

    val seatNetworkService: LiveISeatNetworkService get() = seatNetworkServiceLazy.value

    /**
     * An owner that is neither a FragmentActivity nor a Fragment leaves platformService null, so
     * every platform call made through ?. is silently skipped.
     */
    init {
        if (lifecycleOwner is FragmentActivity) {
            platformService = LivePlatformService
                .instance
                .getActivityContract(lifecycleOwner) as LiveILanmeBexPlatformService?
        }
        if (lifecycleOwner is Fragment) {
            platformService = LivePlatformService
                .instance
                .getFragmentContract(lifecycleOwner) as LiveILanmeBexPlatformService?
        }
    }

    override fun fetchSeatChange(
        liveId: Long,
        curSeat: Int,
        targetSeat: Int,
        callback: ((Int) -> Unit)?
    ) {
        platformService?.fetchLiveRoomMicNumChange(liveId, curSeat, targetSeat, callback)
    }

    override fun onDestroy() {
        // Reading seatNetworkService here creates the service if no earlier request has used it.
        seatNetworkService.onDestroy()
    }
}
