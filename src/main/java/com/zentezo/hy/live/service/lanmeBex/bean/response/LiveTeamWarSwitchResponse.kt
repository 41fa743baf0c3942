package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

/**
 * @Description: 队战开关
 */
class LiveTeamWarSwitchResponse : LiveBaseNetworkResponse()
