/*
 * Mutable holder for a room's current game state: its type and status, a polling interval, the
 * starter's user id, and one nullable bean each for grab-crown, fenvaNia and land-mine data.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model

import com.zentezo.hy.live.service.roomOperation.bean.LiveGrabCrownGameBean
import com.zentezo.hy.live.service.roomOperation.bean.LiveLandMineGameBean
import com.zentezo.hy.small.game.bean.HYFenvaNiaData

class LiveRoomOperationFenvaNiaMainInfoBizModel {

    /**
     * Both fields are nullable yet default to 0, so readers must handle null as well as 0.
     */
    var gameType: Int? = 0
    var gameStatus: Int? = 0

    // ------------------------------ status 等待或比赛中 开始 ------------------------------
    var pollingInterval: Long = 0
    // ------------------------------ status 等待或比赛中 结束 ------------------------------
    var grabCrownGameBean: LiveGrabCrownGameBean? = null
    var fenvaNiaBean: HYFenvaNiaData? = null
    var landMineGameBean: LiveLandMineGameBean? = null

    // ------------------------------ status 等待 开始 ------------------------------
    // 游戏开始者userId
    var gameStartUserId: Long = 0

}
