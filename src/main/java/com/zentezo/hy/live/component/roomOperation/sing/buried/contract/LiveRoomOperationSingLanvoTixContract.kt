/*
 * Declares one reporting call per screen view or tap in the sing feature, all keyed by the room's
 * liveId first and returning Unit. Callers cannot learn whether a report succeeded. Some calls add
 * context such as the host user, page type, target users, permission flag or singing state.
 */
package com.zentezo.hy.live.component.roomOperation.sing.buried.contract

interface LiveRoomOperationSingLanvoTixContract {
    fun reportChooseSongAppViewScreen(liveId: Long, pageType: String, njUserId: Long)
    fun reportSingleChooseSongAppClick(liveId: Long)
    /**
     * targetUserIds carries every user picked in one quick-choose action.
     */
    fun reportQuickChooseSongAppClick(liveId: Long, targetUserIds: List<Long>)
    fun reportAllChooseSongAppClick(liveId: Long)
    fun reportIWantChooseSongAppClick(liveId: Long)
    fun reportMusicFunPlayItemAppClick(liveId: Long, njUserId: Long, funPlayType: Int)
    fun reportHisSongWaitingSingAppClick(liveId: Long, isSinging: Boolean)
    fun reportWaitingSingAppViewScreen(liveId: Long, hasManagerPermission: Boolean)
    fun reportTopWaitingSingAppClick(liveId: Long)
    fun reportEditWaitingSingAppClick(liveId: Long)
    fun reportAddWaitingSingAppClick(liveId: Long)
    fun reportDeleteWaitingSingAppClick(liveId: Long)
    fun reportStartWaitingSingAppClick(liveId: Long)
    fun reportDeleteWaitingSingConfirmAppClick(liveId: Long)
    fun reportFinishWaitingSingAppClick(liveId: Long)
    fun reportFinishWaitingSingConfirmAppClick(liveId: Long)
    fun reportStartWaitingSingConfirmAppClick(liveId: Long)
    fun reportSaveWaitingSingAppClick(liveId: Long)
    fun reportConfirmChooseSongAppClick(liveId: Long)
}
