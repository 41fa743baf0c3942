/*
 * Holds the hot-rank content for one room as LiveData. getHotRankContent asks the repository for a
 * live ID and writes the returned model into roomContentData, and observers read it through the
 * read-only mRoomContentLiveData view.
 */
package com.zentezo.heiye.home.room.feed.hotRank.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.hotRank.mvvm.repository.HomeRoomRankRepository
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankContentInfoBizModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class HomeRoomRankViewModel : BaseV2ViewModel() {

    companion object {}

    @get:JvmName("repositoryLazy")
    private val repository: HomeRoomRankRepository by lazy { HomeRoomRankRepository() }

    private val roomContentData: MutableLiveData<HomeRoomRankContentInfoBizModel> = MutableLiveData()

    fun getRepository() = MethodTracer.generateMethodSentinelForAssign(31012) {
        repository
    }

    fun getHotRankContent(liveId: Long) = MethodTracer.generateMethodSentinelForInvoke(31013) {
        getRepository().getHotRankContent2(liveId) { model ->
            MethodTracer.generateMethodSentinelForInvoke(31008) {
                // LiveData's value setter must run on the main thread, so the callback has to
                // arrive there; a failed request never calls back, so the previous value stays.
                roomContentData.value = model
            }
        }

    }

    val mRoomContentLiveData: LiveData<HomeRoomRankContentInfoBizModel>
        get() = roomContentData

}
