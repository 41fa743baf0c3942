package com.zentezo.hy.live.service.lanmeBex.mvvm.vm

/**
 * Seat call-mode, seat-layout and anonymous-seat operations of a fun-mode room.
 */
interface IFunCallModelViewModel {

    /** Changes the room's seat call (mic) mode. */
    fun fetchLiveSeatCallModeOperate(liveId: Long, micMode: Int)

    /** Changes the room's seat layout. */
    fun fetchLiveSeatLayoutOperate(liveId: Long, layout: Int)

    /** Switches anonymous seats on or off, per [operateType]. */
    fun switchLiveAnonymousModeOperate(liveId: Long, operateType: Int)
}
