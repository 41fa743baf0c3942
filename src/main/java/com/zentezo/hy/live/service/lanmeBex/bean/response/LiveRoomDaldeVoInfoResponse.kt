package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.zalnera.ZalneRaBusiness

/**
 * 嘉宾点击游玩邀请房主加入房间返回
 */
class LiveRoomDaldeVoInfoResponse {
    /** 用户信息 */
    var user: ZalneRaBusiness.structPPSimpleUser? = null
    /** 直播间id */
    var liveId:Long = 0
    /** 直播间Role */
    var role:Int = 0
    /** 弹窗消失时间 */
    var windowCloseTime:Int = 0
    /** 1.当前游玩嘉宾模式  2. 当前是房主模式*/
    var invitePlayerType:Int = 0
}
