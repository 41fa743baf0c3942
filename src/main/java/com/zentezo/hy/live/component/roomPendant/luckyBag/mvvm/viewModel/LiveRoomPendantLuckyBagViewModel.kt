/*
 * Starts lucky bag requests and publishes their results through private UnPeekLiveData holders,
 * which are exposed only as read-only LiveData. The task detail and the draw result each have
 * their own holder. A follow notifies the member follow use case and may start the follow guide
 * timer, while fetchLuckyBagTaskInfo goes through the operation manager instead.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.mvvm.viewModel

import androidx.lifecycle.LiveData
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomMember.main.useCase.LiveRoomMemberMainFollowUseCase
import com.zentezo.hy.live.component.roomPendant.luckyBag.manager.LiveRoomPendantLuckyBagOperationManager
import com.zentezo.hy.live.component.roomPendant.luckyBag.mvvm.repository.LiveRoomPendantLuckyBagRepository
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagAudienceResultBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagBizModel

/**
 *
 * desc   : 幸运礼物业务
 *
 */
class LiveRoomPendantLuckyBagViewModel : BaseV2ViewModel() {
    /**
     * 数据仓库 负责网络请求
     */
    private val mLiveRoomPendantLuckyBagRepository: LiveRoomPendantLuckyBagRepository by lazy {
        LiveRoomPendantLuckyBagRepository()
    }

    /**
     * 成员关注用例
     */
    private val liveRoomMemberMainFollowUseCase: LiveRoomMemberMainFollowUseCase by lazy {
        LiveRoomMemberMainFollowUseCase()
    }

    /**
     * Only this class writes to this holder. Observers get the same object through
     * mLuckyBagTaskDetailLiveData, typed as LiveData.
     */
    private val mLuckyBagTaskDetailUnPeekLiveData: UnPeekLiveData<LiveRoomPendantLuckyBagBizModel> by lazy {
        UnPeekLiveData.Builder<LiveRoomPendantLuckyBagBizModel>().build()
    }

    //幸运礼物任务详情
    val mLuckyBagTaskDetailLiveData: LiveData<LiveRoomPendantLuckyBagBizModel>
        get() = mLuckyBagTaskDetailUnPeekLiveData

    private val mLuckyBagAudienceUnPeekLiveData: UnPeekLiveData<LiveRoomPendantLuckyBagAudienceResultBizModel> by lazy {
        UnPeekLiveData.Builder<LiveRoomPendantLuckyBagAudienceResultBizModel>().build()
    }

    //幸运礼物抽奖结果
    val mLuckyBagAudienceLiveData: LiveData<LiveRoomPendantLuckyBagAudienceResultBizModel>
        get() = mLuckyBagAudienceUnPeekLiveData

    /**
     * 获取幸运礼物抽奖接口
     */
    fun fetchLuckyBagAudience(
        performanceId: String,
        luckyBagId: Long,
    ) {
        // Setting value directly needs the callback to run on the main thread, and each response
        // replaces the previous draw result.
        mLiveRoomPendantLuckyBagRepository.fetchLuckyBagAudience2(performanceId, luckyBagId) { messageInfo ->
            mLuckyBagAudienceUnPeekLiveData.value = messageInfo
        }
    }

    /**
     * 获取幸运礼物任务简信息
     */
    fun fetchLuckyBagTaskInfo(luckyBagId: Long) {
        // Only starts the operation manager singleton with this bag ID and a fixed 1, and nothing
        // here writes to this view model's LiveData.
        LiveRoomPendantLuckyBagOperationManager.get().start(luckyBagId, 1)
    }

    /**
     * 关注
     */
    fun followUser(
        liveId: Long,
        userId: Long,
        operation: Int,
    ) {
        // The use case gets operation first, then liveId and userId, which is a different order
        // from this method's parameters.
        mLiveRoomPendantLuckyBagRepository.followUser2(liveId, userId, operation) { isSuitFollowGuide ->
            liveRoomMemberMainFollowUseCase.onFollowChanged(operation, liveId, userId)
            // The guide timer starts only when the result flag is true, and a false flag still
            // reports the follow change above.
            if (isSuitFollowGuide) {
                //是否适合触发推荐
                LiveService.liveCommonModuleService.liveFollowGuideStartTimer()
            }
        }
    }

    /**
     * 获取幸运礼物任务详情信息
     */
    fun getLuckyBagTaskInfo(liveId: Long, luckyBagId: Long,sceneType:Int) {
        // Unlike fetchLuckyBagTaskInfo, this path publishes the returned detail model to
        // mLuckyBagTaskDetailLiveData.
        mLiveRoomPendantLuckyBagRepository.fetchLuckyBagTaskInfo2(liveId, luckyBagId,sceneType) { biz ->
            mLuckyBagTaskDetailUnPeekLiveData.value = biz
        }
    }
}
