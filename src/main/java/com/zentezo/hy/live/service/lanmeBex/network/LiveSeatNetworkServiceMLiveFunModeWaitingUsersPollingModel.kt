package com.zentezo.hy.live.service.lanmeBex.network

import app.live.seat.LiveFunCallListModel

/**
 * 呼麦模式待上麦用户列表轮询
 */
internal val LiveSeatNetworkServiceMLiveFunModeWaitingUsersPollingModel = {
    LiveFunCallListModel()
}
