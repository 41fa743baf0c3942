package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean

/**
 * 队战结算
 */
class LiveTeamWarResultResponse : LiveBaseNetworkResponse() {
    /** 获胜队伍 -1 未胜利 1 红队 2 蓝队，0，平局*/
    var winTeamType: Int = -1
    /** 胜利用户列表 */
    var winUserLives: List<LiveTeamWarResultUserBean> = arrayListOf()
}
