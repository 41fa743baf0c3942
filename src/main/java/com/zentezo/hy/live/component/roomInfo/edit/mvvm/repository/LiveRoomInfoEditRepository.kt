/*
 * Forwards room-info edit requests to a network service that is created on first use: fetching
 * live info for an anchor id, fetching the cover audit status, and saving edited info. Each method
 * passes the caller's callback straight through, with no caching or mapping. Results therefore
 * arrive on whatever thread, and at whatever time, the service invokes them.
 */
package com.zentezo.hy.live.component.roomInfo.edit.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.hy.live.component.roomInfo.edit.network.LiveRoomInfoEditNetworkService
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditCoverAuditStatusBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditMyLiveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditSaveInfoBizModel

class LiveRoomInfoEditRepository: LifecycleRepository() {
  /**
   * Every read goes through the lazy holder, so each repository instance builds at most one
   * service and reuses it.
   */
  private val networkService: LiveRoomInfoEditNetworkService
    get() {
      MethodTracer.i(3172)
      return networkServiceLazy.value.also {
        MethodTracer.o(3172)
      }
    }

  private val networkServiceLazy = lazy {
    MethodTracer.i(3171)
    MethodTracer.i(3170)
    LiveRoomInfoEditNetworkService().also {
      MethodTracer.o(3170)
      MethodTracer.o(3171)
    }
  }

  fun fetchMyLiveInfo(
    anchorId: Int,
    callback: (LiveRoomInfoEditMyLiveInfoBizModel) -> Unit,
  ) {
    MethodTracer.i(3173)
    networkService.fetchMyLiveInfo(anchorId, callback)
    MethodTracer.o(3173)
  }

  fun fetchLiveCoverAuditStatus(
    callback: (LiveRoomInfoEditCoverAuditStatusBizModel) -> Unit,
  ) {
    MethodTracer.i(3174)
    networkService.fetchLiveCoverAuditStatus(callback)
    MethodTracer.o(3174)
  }

  /**
   * The Boolean reported to the callback comes unchanged from the service.
   */
  fun saveCurrentLiveInfo(
    info: LiveRoomInfoEditSaveInfoBizModel,
    callback: (Boolean) -> Unit,
  ) {
    MethodTracer.i(3175)
    networkService.saveCurrentLiveInfo(info, callback)
    MethodTracer.o(3175)
  }



  companion object
}
