/*
 * Adds the polling payload to the common network response fields. singPollingData stays null until
 * something fills it.
 */
package com.zentezo.hy.live.service.roomSing.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData

/**
 * Desc: K 歌轮询返回数据
 */
class MelnoRixRoomLoopingResponse : LiveBaseNetworkResponse() {

    var singPollingData: MelnoRixPollingData? = null
}
