package com.zentezo.hy.live.service.lanmeBex.network

import com.zentezo.hy.live.service.lanmeBex.mvvm.repository.LanmeBexRepository

/**
 * A factory: every call returns a new LanmeBexRepository, so nothing is shared between callers.
 */
internal val LiveSeatNetworkServiceMLiveFunCallModeRepository = {
    LanmeBexRepository()
}
