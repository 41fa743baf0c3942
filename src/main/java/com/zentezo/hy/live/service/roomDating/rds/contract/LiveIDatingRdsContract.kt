/*
 * Declares the dating-room analytics callbacks that MiteViaRdsService implements, one method per
 * reported event, each taking the live room id plus the values posted with that event.
 */
package com.zentezo.hy.live.service.roomDating.rds.contract

interface LiveIDatingRdsContract {

    fun onMiteViaEffectPlay(type: Int, liveId: Long, effectId: Long, url: String?, effectLayer: String?, status: Int)

    /**
     * 延长了多少时间
     * increaseTime 本次设置的时长
     */
    fun onMiteViaExtendedDuration(liveId: Long, status: Int, rcode: Int, increaseTime: Int)

    fun onMiteViaNextStep(liveId: Long, status: Int, rcode: Int, remainTime: Int)

    /**
     * remainTime 剩余时长
     */
    fun onMiteViaStatusChange(liveId: Long, status: Int, remainTime: Int)

    /**
     * liveId 直播间Id
     */
    fun onMiteViaVipSeat(liveId: Long, vipUserId: Long, firstGiftValue: Int)
}
