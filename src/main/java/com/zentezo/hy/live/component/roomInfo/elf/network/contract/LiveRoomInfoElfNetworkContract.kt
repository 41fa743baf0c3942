/*
 * Declares a fetch of elf crown info by live id that hands a possibly null model to a callback.
 */
package com.zentezo.hy.live.component.roomInfo.elf.network.contract

import com.zentezo.hy.live.component.roomInfo.elf.network.model.LiveRoomInfoElfCrownInfoBizModel

interface LiveRoomInfoElfNetworkContract {

    fun getElfCrownInfo(liveId: Long, block: (LiveRoomInfoElfCrownInfoBizModel?) -> Unit)

}
