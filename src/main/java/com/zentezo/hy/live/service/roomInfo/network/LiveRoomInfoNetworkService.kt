/*
 * Exposes room-lock and share-info network calls behind two interfaces by delegating to lazily
 * created models. Lock edits pass straight to LiveRoomLockModel, which handles threading and
 * conversion itself. Share-info fetches subscribe to the model's observable here, convert the
 * protobuf response with LiveRoomBeanConverter and report through the given callbacks.
 * cancelFetchShareInfoRequest forwards cancellation to the same share-info model instance that
 * fetchShareInfo uses.
 */
package com.zentezo.hy.live.service.roomInfo.network

import com.zentezo.hy.live.component.common.base.LiveBaseNetworkService
import com.zentezo.hy.live.component.common.base.LiveBaseObserver
import com.zentezo.hy.live.service.roomInfo.mvp.model.LiveRoomLockModel
import com.zentezo.hy.live.service.roomInfo.mvp.model.LiveShareInfoModel
import com.zentezo.hy.live.service.roomInfo.network.contract.LiveIRoomLockNetworkService
import com.zentezo.hy.live.service.roomInfo.network.contract.LiveIShareInfoNetworkService
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import result.LiveManageLockBean
import result.LiveShareInfoResultBean
import live.converter.LiveRoomBeanConverter
import scheduler.SchedulerProvider

class LiveRoomInfoNetworkService : LiveBaseNetworkService(), LiveIRoomLockNetworkService,
  LiveIShareInfoNetworkService
{

  // Created on first use, so each service instance keeps one model for all lock edits.
  private val mLiveManageLockModel: LiveRoomLockModel by lazy { LiveRoomLockModel() }

  private val mLiveShareInfoModel: LiveShareInfoModel by lazy { LiveShareInfoModel() }

  /**
   * 取消分享信息请求
   */
  override fun cancelFetchShareInfoRequest() {
    mLiveShareInfoModel.cancelLastRequest()
  }

  /**
   * 设置房间锁状态
   * @param liveId
   * @param isLock 是否设置房间锁
   * @param password 房间锁密码，仅在isLock为true时使用
   * @param onSuccess 设置房间锁成功回调
   * @param onError 设置房间锁失败回调
   */
  override fun editRoomLockStatus(
    liveId: Long,
    isLock: Boolean,
    password: String?,
    onSuccess: (lockStatus: LiveManageLockBean) -> Unit,
    onError: (errorText: String) -> Unit
  )
  {
    mLiveManageLockModel.editRoomLockStatus(liveId, isLock, password, onSuccess, onError)
  }

  /**
   * 获取分享信息
   * @param liveId 直播间id
   * @param onSuccess
   * @param onError
   */
  override fun fetchShareInfo(
    liveId: Long,
    onSuccess: (shareInfo: LiveShareInfoResultBean) -> Unit,
    onError: (errorText: String) -> Unit
  )
  {
    // Both subscription and observation use the default scheduler, so onSuccess and onError are
    // invoked on that scheduler.
    mLiveShareInfoModel.getLiveShareInfo(liveId)
      .subscribeOn(SchedulerProvider.defaultScheduler())
      .observeOn(SchedulerProvider.defaultScheduler())
      .subscribe(object : LiveBaseObserver<LZLiveBusinessPtlbuf.ResponseLiveShareInfo>(this) {
        override fun handleResponse(resp: LZLiveBusinessPtlbuf.ResponseLiveShareInfo) {
          val liveShareInfo = LiveRoomBeanConverter.convertLiveShareInfo(resp)
          onSuccess(liveShareInfo)
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          // A missing error message becomes an empty string before it reaches onError.
          onError(e.message ?: "")
        }
      })
  }
}
