/*
 * Turns each cross-room PK network call into a post on a LiveData, so the page observes results
 * instead of holding callbacks. The five match operations share operationContract, which tags each
 * result with a type number so that one LiveData serves them all. The invite, mic, time list and
 * the two room lists each have their own LiveData. Time list and invite replies are posted with
 * their code even on failure, while room list and search replies are posted only on success.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.mvvm.viewModel

import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKOperationResultBean
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKTimeBean
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.LiveRoomOperationCrossRoomPKNetworkService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.contract.LiveRoomOperationCrossRoomPKNetworkContract
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKDurationGroupBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKInviteBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKRoomGroupBizModel
import liveroom.crosspk.LiveRoomOperationCrossRoomPKSelectPkTimeListUiState

/**
 * 跨房 PK：发起、接受、拒绝、取消邀请，认输、结束，PK 中上下麦，以及选时与选房数据。
 * Replies may arrive off the main thread, so every result is posted.
 */
class LiveRoomOperationCrossRoomPKViewModel : BaseV2ViewModel() {

    /**
     * Created on first use, so the network service is built only when the first call is made.
     */
    private val mNetworkService: LiveRoomOperationCrossRoomPKNetworkContract by lazy {
        LiveRoomOperationCrossRoomPKNetworkService()
    }

    /**
     * PK 操作结果：操作类型 2 取消邀请、3 接受、4 拒绝、5 认输、6 结束，以及是否成功
     */
    val mCrossRoomPkOpResultLiveData = MutableLiveData<LiveRoomOperationCrossRoomPKOperationResultBean>()

    /**
     * PK 中上下麦操作是否成功
     */
    val mCrossRoomPkMicOpResultLiveData = MutableLiveData<Boolean>()

    /**
     * 发起邀请的结果：响应码（0 为成功）与邀请信息
     */
    val mCrossRoomPkFamilyRoomInviteResultData = MutableLiveData<Pair<Int, LiveRoomOperationCrossRoomPKInviteBizModel?>>()

    /**
     * 可选 PK 时长，带响应码
     */
    val mCrossRoomPKTimeListLiveData = MutableLiveData<LiveRoomOperationCrossRoomPKSelectPkTimeListUiState>()

    /**
     * 家族可 PK 的直播间
     */
    val mCrossRoomPkFamilyRoomGroupLiveData = MutableLiveData<LiveRoomOperationCrossRoomPKRoomGroupBizModel?>()

    /**
     * 搜索到的可 PK 直播间
     */
    val mSearchCrossRoomPkFamilyRoomGroupLiveData = MutableLiveData<LiveRoomOperationCrossRoomPKRoomGroupBizModel?>()

    /**
     * The contract of one PK operation: its type and whether it succeeded go to
     * mCrossRoomPkOpResultLiveData.
     */
    private fun operationContract(operationType: Int) = object : CommonArchitectureNetworkCallContract<Long> {
        // The data, code and failureReason are dropped; observers get only the type and success.
        // For example, a failed surrender posts type 5 with success false.
        override fun onResult(isSuccess: Boolean, data: Long?, code: Int, failureReason: String?) {
            // postValue keeps only the latest pending value, so two operations finishing close
            // together may reach observers as just the last one.
            mCrossRoomPkOpResultLiveData.postValue(LiveRoomOperationCrossRoomPKOperationResultBean().apply {
                this.operationType = operationType
                this.success = isSuccess
            })
        }
    }

    /**
     * 发起 PK 邀请
     * @param roomId 本直播间 ID
     * @param pkRoomId 被邀请的直播间 ID
     * @param durationId 选择的 PK 时长 ID
     */
    fun pkInvite(roomId: Long, pkRoomId: Long, durationId: Int) {
        mNetworkService.pkInvite(roomId, pkRoomId, durationId, object : CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKInviteBizModel> {
            override fun onResult(isSuccess: Boolean, data: LiveRoomOperationCrossRoomPKInviteBizModel?, code: Int, failureReason: String?) {
                // The code is posted even on failure, with data possibly null, so observers decide
                // success from the code.
                mCrossRoomPkFamilyRoomInviteResultData.postValue(Pair(code, data))
            }
        })
    }

    /**
     * 取消 PK 邀请
     */
    fun pkCancelInvite(liveId: Long, pkId: Long) {
        // Type 2 marks a cancel on the shared result LiveData; each of the five operation methods
        // passes its own number.
        mNetworkService.pkCancelInvite(liveId, pkId, operationContract(2))
    }

    /**
     * 接受 PK 邀请
     */
    fun pkAccept(liveId: Long, pkId: Long) {
        mNetworkService.pkAccept(liveId, pkId, operationContract(3))
    }

    /**
     * 拒绝 PK 邀请
     */
    fun pkRefuse(liveId: Long, pkId: Long) {
        mNetworkService.pkRefuse(liveId, pkId, operationContract(4))
    }

    /**
     * 认输
     */
    fun pkSurrender(liveId: Long, pkId: Long) {
        mNetworkService.pkSurrender(liveId, pkId, operationContract(5))
    }

    /**
     * 结束 PK
     */
    fun pkEnd(liveId: Long, pkId: Long) {
        mNetworkService.pkEnd(liveId, pkId, operationContract(6))
    }

    /**
     * PK 中上下麦
     * @param isOpen4Mic true 上麦，false 下麦
     */
    fun pkMicOperation(isOpen4Mic: Boolean, liveId: Long, pkId: Long) {
        mNetworkService.pkMicOperation(isOpen4Mic, liveId, pkId, object : CommonArchitectureNetworkCallContract<Long> {
            override fun onResult(isSuccess: Boolean, data: Long?, code: Int, failureReason: String?) {
                // Only the success flag is posted; the returned pk id is dropped.
                mCrossRoomPkMicOpResultLiveData.postValue(isSuccess)
            }
        })
    }

    /**
     * 获取可选 PK 时长。The ui state carries the response code with the time list, which is null
     * when the request failed.
     */
    fun fetchCrossRoomPKTimes(liveId: Long) {
        mNetworkService.getPkDuration(liveId, object : CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKDurationGroupBizModel> {
            override fun onResult(isSuccess: Boolean, data: LiveRoomOperationCrossRoomPKDurationGroupBizModel?, code: Int, failureReason: String?) {
                // Each entry is converted with LiveRoomOperationCrossRoomPKTimeBean.from. A null
                // reply or null list gives a null time list, which is still posted with its code.
                val timeList = data?.pkDurationList?.map { LiveRoomOperationCrossRoomPKTimeBean.from(it) }?.toMutableList()
                mCrossRoomPKTimeListLiveData.postValue(LiveRoomOperationCrossRoomPKSelectPkTimeListUiState(code, timeList))
            }
        })
    }

    /**
     * 获取家族可 PK 直播间；a failed request posts nothing.
     */
    fun fetchCrossRoomPKFamilyRoom(liveId: Long) {
        mNetworkService.getPkFamilyRoom(liveId, object : CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKRoomGroupBizModel> {
            override fun onResult(isSuccess: Boolean, data: LiveRoomOperationCrossRoomPKRoomGroupBizModel?, code: Int, failureReason: String?) {
                // On failure the LiveData keeps its previous value, so an observer may still see
                // an earlier room list. A success with null data posts null.
                if (isSuccess) {
                    mCrossRoomPkFamilyRoomGroupLiveData.postValue(data)
                }
            }
        })
    }

    /**
     * 按房间名搜索可 PK 直播间；a failed request posts nothing.
     */
    fun searchPkRoom(liveId: Long, roomName: String) {
        mNetworkService.searchPkRoom(liveId, roomName, object : CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKRoomGroupBizModel> {
            override fun onResult(isSuccess: Boolean, data: LiveRoomOperationCrossRoomPKRoomGroupBizModel?, code: Int, failureReason: String?) {
                // Search results go to their own LiveData, so a search never replaces the family
                // room list.
                if (isSuccess) {
                    mSearchCrossRoomPkFamilyRoomGroupLiveData.postValue(data)
                }
            }
        })
    }
}
