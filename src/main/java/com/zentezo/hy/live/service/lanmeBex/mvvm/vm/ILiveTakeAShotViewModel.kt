package com.zentezo.hy.live.service.lanmeBex.mvvm.vm

/**
 * What the seat "take a shot" (pat) view model offers its wrapper.
 */
interface ILiveTakeAShotViewModel {

    /**
     * Sends a pat from the session user to [targetUserId] in room [liveId].
     * @param source where the pat was started (seat index)
     */
    fun fetchTakeAShot(liveId: Long, source: Int, targetUserId: Long)
}
