/*
 * Serves as the room-info platform service for one page by forwarding each call to one of three
 * delegates. Room-info edits and cover audit go to the scene wrapper, lock changes go to the lock
 * presenter wrapper, and share info goes to the share presenter wrapper. All three are built with
 * the same pageSource this dispatcher and its base class receive. Results reach the caller
 * unchanged through the callbacks it passes in. Teardown ends by removing the LiveRoomInfoService
 * contract held for pageSource.
 */
package com.zentezo.hy.live.service.roomInfo.platform.dispatcher

import com.zentezo.hy.live.component.common.base.LiveBasePlatformService2
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.roomInfo.bean.LiveInfoSaveResult
import com.zentezo.hy.live.service.roomInfo.bean.LiveSaveRoomInfoBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean
import com.zentezo.hy.live.service.roomInfo.platform.contract.LiveIRoomInfoPlatformService
import com.zentezo.hy.live.service.roomInfo.platform.contract.presenter.LiveIManageLockPresenter
import com.zentezo.hy.live.service.roomInfo.platform.contract.presenter.LiveIShareInfoPresenter
import com.zentezo.hy.live.service.roomInfo.platform.contract.scene.LiveIEditRoomInfoScene
import com.zentezo.hy.live.service.roomInfo.platform.wrapper.presenter.LiveLockRoomPresenterWrapper
import com.zentezo.hy.live.service.roomInfo.platform.wrapper.presenter.LiveShareInfoPresenterWrapper
import com.zentezo.hy.live.service.roomInfo.platform.wrapper.scene.LiveRoomInfoSceneWrapper
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZLivePtlbuf
import live.roominfo.LiveRoomInfoService

/**
 * 直播间信息管理平台接口分发
 */
class LiveRoomInfoPlatformServiceDispatcher(private val pageSource: LivePageSource) :
    LiveBasePlatformService2(pageSource),
    LiveIRoomInfoPlatformService {

    /**
     * Each delegate is created on its first use, so a page that only asks for share info never
     * builds the edit scene or the lock presenter.
     */
    private val iEditRoomInfoScene: LiveIEditRoomInfoScene by lazy { LiveRoomInfoSceneWrapper(pageSource) }
    private val iLockRoomPresenter: LiveIManageLockPresenter by lazy {
        LiveLockRoomPresenterWrapper(pageSource)
    }
    private val iShareInfoPresenter: LiveIShareInfoPresenter by lazy {
        LiveShareInfoPresenterWrapper(pageSource)
    }

    /**
     * 查询 自己完善直播间资料
     */
    override fun fetchMyLiveInfo(typeFrom: Int, callback: (LZLivePtlbuf.ResponseMyLives?) -> Unit) {
        // typeFrom is passed through untouched, and any meaning it has is decided in the scene
        // wrapper.
        iEditRoomInfoScene.fetchMyLiveInfo(typeFrom, callback)
    }

    /**
     * 保存 自己完善直播间资料
     */
    override fun saveMyLiveInfo(
        info: LiveSaveRoomInfoBean,
        callback: (ZalneRaBusiness.ResponseLZPPSaveLiveInfo?, LiveInfoSaveResult) -> Unit
    ) {
        // The save outcome comes back in two parts: the raw response, which may be null, and a
        // LiveInfoSaveResult.
        iEditRoomInfoScene.saveMyLiveInfo(info, callback)
    }

    /**
     * 查询直播间封面审核状态
     */
    override fun fetchLiveCoverAuditStatus(callback: (LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus?) -> Unit) {
        iEditRoomInfoScene.fetchLiveCoverAuditStatus(callback)
    }

    /***
     * 修改房间锁定状态
     */
    override fun editRoomLockStatus(
        roomId: Long,
        newRoomLock: Boolean,
        password: String?,
        callback: ((Boolean, Boolean, String?) -> Unit)?
    ) {
        // A null callback is accepted. When the result arrives, the lock wrapper replies with the
        // requested lock state, a success flag and a reason.
        iLockRoomPresenter.editRoomLockStatus(roomId, newRoomLock, password, callback)
    }

    /***
     * 获取 直播间分享信息
     */
    override fun fetchShareInfo(roomId: Long, callback: ((LiveShareInfoBean) -> Unit)?) {
        iShareInfoPresenter.fetchShareInfo(roomId, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown; the contract is keyed by pageSource, the same value every
        // wrapper here was created with.
        LiveRoomInfoService.removeContract(pageSource)
    }
}
