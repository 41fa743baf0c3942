/*
 * Lets the room-info editing UI fetch live info, fetch cover audit status and save edits. Each
 * public call goes to a use case that wraps a repository, and both are built lazily. Each callback
 * writes its result into a private MutableLiveData, and observers read it through a matching
 * read-only LiveData. Results are assigned through value (setValue), which LiveData allows only on
 * the main thread. The use-case callbacks must therefore be invoked on the main thread.
 */
package com.zentezo.hy.live.component.roomInfo.edit.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomInfo.edit.mvvm.repository.LiveRoomInfoEditRepository
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditCoverAuditStatusBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditMyLiveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditSaveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.edit.useCase.LiveRoomInfoEditUseCase

class LiveRoomInfoEditViewModel: BaseV2ViewModel() {
  private val repository: LiveRoomInfoEditRepository
    get() {
      MethodTracer.i(3186)
      return repositoryLazy.value.also {
        MethodTracer.o(3186)
      }
    }

  private val repositoryLazy = lazy {
    MethodTracer.i(3183)
    MethodTracer.i(3182)
    LiveRoomInfoEditRepository().also {
      MethodTracer.o(3182)
      MethodTracer.o(3183)
    }
  }

  private val useCase: LiveRoomInfoEditUseCase
    get() {
      MethodTracer.i(3187)
      return useCaseLazy.value.also {
        MethodTracer.o(3187)
      }
    }

  /**
   * Reading the repository here builds it if needed, so the use case and this view model share one
   * repository instance.
   */
  private val useCaseLazy = lazy {
    MethodTracer.i(3181)
    MethodTracer.i(3180)
    LiveRoomInfoEditUseCase(repository).also {
      MethodTracer.o(3180)
      MethodTracer.o(3181)
    }
  }

  /**
   * Only this class writes the latest live info; observers see it through the read-only property
   * below.
   */
  private val allEditInfoMutableLiveDataBacking  = MutableLiveData<LiveRoomInfoEditMyLiveInfoBizModel>()

  val allEditInfoMutableLiveData: LiveData<LiveRoomInfoEditMyLiveInfoBizModel>
    get() = allEditInfoMutableLiveDataBacking

  private val liveCoverMutableLiveDataBacking  = MutableLiveData<LiveRoomInfoEditCoverAuditStatusBizModel>()

  val liveCoverMutableLiveData: LiveData<LiveRoomInfoEditCoverAuditStatusBizModel>
    get() = liveCoverMutableLiveDataBacking

  /**
   * Each save result is assigned even if it equals the previous one, and LiveData notifies
   * observers on every assignment.
   */
  private val saveRoomInfoMutableLiveDataBacking  = MutableLiveData<Boolean>()

  val saveRoomInfoMutableLiveData: LiveData<Boolean>
    get() = saveRoomInfoMutableLiveDataBacking

  fun fetchLiveCoverAuditStatus() {
    MethodTracer.i(3189)
    useCase.fetchLiveCoverAuditStatus {
      MethodTracer.i(3177)
      MethodTracer.i(3176)
      liveCoverMutableLiveDataBacking.value = it
      MethodTracer.o(3176)
      MethodTracer.o(3177)
    }
    MethodTracer.o(3189)
  }

  fun fetchMyLiveInfo(
    anchorId: Int,
  ) {
    MethodTracer.i(3188)
    // The anchor id is passed through unchanged, and the result replaces whatever live info was
    // last stored.
    useCase.fetchMyLiveInfo(anchorId) {
      MethodTracer.i(3179)
      MethodTracer.i(3178)
      allEditInfoMutableLiveDataBacking.value = it
      MethodTracer.o(3178)
      MethodTracer.o(3179)
    }
    MethodTracer.o(3188)
  }

  fun saveCurrentLiveInfo(
    info: LiveRoomInfoEditSaveInfoBizModel,
  ) {
    MethodTracer.i(3190)
    useCase.saveCurrentLiveInfo(info) {
      MethodTracer.i(3185)
      MethodTracer.i(3184)
      saveRoomInfoMutableLiveDataBacking.value = it
      MethodTracer.o(3184)
      MethodTracer.o(3185)
    }
    MethodTracer.o(3190)
  }



  companion object
}
