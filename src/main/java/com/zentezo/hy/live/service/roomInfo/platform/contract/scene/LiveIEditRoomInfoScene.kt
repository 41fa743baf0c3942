/*
 * Declares the scene requests behind room-info editing: fetching the user's lives by state, saving
 * edited info, and reading the cover audit status. Each callback's protocol response is nullable,
 * so callers must handle null.
 */
package com.zentezo.hy.live.service.roomInfo.platform.contract.scene

import com.zentezo.hy.live.service.roomInfo.bean.LiveInfoSaveResult
import com.zentezo.hy.live.service.roomInfo.bean.LiveSaveRoomInfoBean
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPSaveLiveInfo
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZLivePtlbuf

interface LiveIEditRoomInfoScene {
    fun fetchMyLiveInfo(
            state: Int,
            callback: (rsp: LZLivePtlbuf.ResponseMyLives?) -> Unit
    )

    /**
     * The save callback receives a nullable raw response together with a non-null
     * LiveInfoSaveResult, so an outcome is available even when rsp is null.
     */
    fun saveMyLiveInfo(
            info: LiveSaveRoomInfoBean,
            callback: (rsp: ResponseLZPPSaveLiveInfo?, result: LiveInfoSaveResult) -> Unit
    )

    /**
     * 获取直播封面审核状态
     */
    fun fetchLiveCoverAuditStatus(
            callback: (rsp: LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus?) -> Unit
    )
}
