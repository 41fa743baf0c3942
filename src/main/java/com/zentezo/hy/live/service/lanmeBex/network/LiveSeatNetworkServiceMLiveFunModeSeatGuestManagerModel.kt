package com.zentezo.hy.live.service.lanmeBex.network

import app.live.seat.LiveSeatGuestModel

/**
 * 待上麦用户管理模型
 */
internal val LiveSeatNetworkServiceMLiveFunModeSeatGuestManagerModel = { LiveSeatGuestModel() }
