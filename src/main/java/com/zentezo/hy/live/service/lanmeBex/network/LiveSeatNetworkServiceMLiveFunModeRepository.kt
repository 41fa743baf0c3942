package com.zentezo.hy.live.service.lanmeBex.network

import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository

/**
 * 呼麦模式repository
 */
internal val LiveSeatNetworkServiceMLiveFunModeRepository = { LiveFunModeRepository() }
