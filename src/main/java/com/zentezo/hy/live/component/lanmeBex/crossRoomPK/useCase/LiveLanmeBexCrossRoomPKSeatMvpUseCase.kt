/*
 * Marks MVP seats during a cross-room PK from a poll result. Each seat is checked against the MVP
 * of its own side, and the caller is told which indices changed.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase

import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import java.util.LinkedList

/**
 * desc：跨房座位MVPUseCase
 */
class LiveLanmeBexCrossRoomPKSeatMvpUseCase {

    companion object {

    }


    /**
     * @desc 跨房pk玩法中更新mvp状态
     */
    fun updateMvpState(model: LiveRoomOperationCrossRoomPKPollBizModel?, mSeatList: LinkedList<LiveFunSeat>, block: (index:Int)-> Unit) {
        // A null model leaves every flag unchanged and fires no callback.
        model?.let {
            for (index in 0 until mSeatList.size) {
                val item = mSeatList[index]
                val mvpUserId = it.pkData?.myPkLiveData?.mvpUserInfo?.userId ?: 0L
                val crossRoomMvpUserId = it.pkData?.targetPkLiveData?.mvpUserInfo?.userId ?: 0L
                val mvpChangeUserId = item.userId
                // Seats with userId 0 or less never become MVP. This also keeps the missing-MVP
                // default of 0 from matching an empty seat. Own seats are compared with the local
                // MVP and target seats with the opposing MVP.
                if (mvpChangeUserId > 0L && ((!item.isTargetSeat4CrossRoomPK && mvpUserId == mvpChangeUserId)
                            || (item.isTargetSeat4CrossRoomPK && crossRoomMvpUserId == mvpChangeUserId))
                ) {
                    // The callback fires only when a flag actually flips, so repeated polls with
                    // the same MVP cause no refresh.
                    if (!item.isMvp4CrossRoomPK) {
                        item.isMvp4CrossRoomPK = true
                        block.invoke(index)
                    }
                } else {
                    if (item.isMvp4CrossRoomPK) {
                        item.isMvp4CrossRoomPK = false
                        block.invoke(index)
                    }
                }
            }

        }
    }

}
