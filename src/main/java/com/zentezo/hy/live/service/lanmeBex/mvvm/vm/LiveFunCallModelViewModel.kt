/*
 * Sends three seat operations for a live room and reports each outcome through its own LiveData:
 * call mode, seat layout and anonymous-seat switching. Call mode and layout go through the
 * repository via the base class's fetch helper. Success and error are each mapped into a fresh
 * response object and posted. The anonymous switch instead launches a coroutine in viewModelScope
 * that calls the service client directly and sets its result in place. The repository and the
 * client are shared lazy instances, created on first use.
 */
package com.zentezo.hy.live.service.lanmeBex.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveLanmeBexAnonymousModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatStyleResponse
import com.zentezo.hy.live.service.lanmeBex.mvvm.repository.LanmeBexRepository
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestOperateLiveAnonymousSwitch
import kotlinx.coroutines.launch

class LiveFunCallModelViewModel : BaseV2ViewModel(), IFunCallModelViewModel {

    /**
     * 麦位样式数据
     */
    private val seatStyleData = MutableLiveData<LiveSeatStyleResponse>()

    /**
     * 麦位模式数据
     */
    private val callModeData = MutableLiveData<LiveSeatCallModeResponse>()

    /**
     * 匿名麦位模式数据
     */
    private val anonymousModeData = MutableLiveData<LiveLanmeBexAnonymousModeResponse>()


    /**
     * 获取麦位模式 liveData
     */
    val callModeLiveData: LiveData<LiveSeatCallModeResponse>
        get() = callModeData

    /**
     * 获取麦位样式 liveData
     */
    val seatStyleLiveData: LiveData<LiveSeatStyleResponse>
        get() = seatStyleData

    /**
     * 获取匿名麦位模式 liveData
     */
    val anonymousLiveData: LiveData<LiveLanmeBexAnonymousModeResponse>
        get() = anonymousModeData

    /**
     * 发送匿名麦位操作通知
     * @param liveId 直播id
     * @param operateType 操作类型
     * @param isSuccess 操作结果
     */
    private fun notifyAnonymousModeResult(liveId: Long, operateType: Int, isSuccess: Boolean) {
        // A new response object is built on every call. setValue must run on the main thread,
        // which holds here because the only callers run in viewModelScope, whose dispatcher is the
        // main one.
        val response = LiveLanmeBexAnonymousModeResponse()
        response.liveId = liveId
        response.targetOperationType = operateType
        response.isSuccess = isSuccess
        anonymousModeData.value = response
    }

    /**
     * 操作直播间麦位模式
     * @param liveId 直播id
     * @param micMode 麦位模式
     */
    override fun fetchLiveSeatCallModeOperate(liveId: Long, micMode: Int) {
        // The repository call is handed to the base fetch helper together with a success lambda
        // and an error lambda; each lambda posts to callModeData, so observers get one emission
        // per outcome.
        fetch(
            mRepository.fetchSeatInfo(liveId, micMode),
            {
                val response = LiveSeatCallModeResponse()
                response.rcode = it.rcode
                response.funCallMode = it.micMode
                callModeData.postValue(response)
            }, {
                // The error path fills only rcode from errCode and leaves funCallMode unset, so
                // observers should check rcode before reading the mode.
                val response = LiveSeatCallModeResponse()
                response.rcode = it.errCode
                callModeData.postValue(response)
            }
        )

    }

    /**
     * 操作直播间麦位样式
     * @param liveId 直播id
     * @param layout 麦位布局
     */
    override fun fetchLiveSeatLayoutOperate(liveId: Long, layout: Int) {
        // This follows the same pattern as the call-mode method, copying the returned layout into
        // mTargetStyle on success.
        fetch(
            mRepository.fetchSeatList(liveId, layout),
            {
                val response = LiveSeatStyleResponse()
                response.rcode = it.rcode
                response.mTargetStyle = it.layout
                seatStyleData.postValue(response)
            }, {
                // As with call mode, a failure carries only the error code and no target style.
                val response = LiveSeatStyleResponse()
                response.rcode = it.errCode
                seatStyleData.postValue(response)
            }
        )
    }

    /**
     * 操作直播间匿名麦位模式
     * @param liveId 直播id
     * @param operateType 操作类型
     */
    override fun switchLiveAnonymousModeOperate(liveId: Long, operateType: Int) {
        viewModelScope.launch {
            try {
                // This is a suspending call inside the launched coroutine, so the rest of the
                // block runs only after the server answers or throws.
                val response = mLiveService.operateLiveAnonymousSwitch(
                    RequestOperateLiveAnonymousSwitch(
                        operateType = operateType,
                        liveID = liveId
                    )
                )

                // A prompt is shown only when both data and its prompt are non-null.
                response.data?.prompt?.let {
                    PromptUtil.getInstance().showPromptFromProto(it)
                }

                // Success is judged by the top-level response code being 0, while the log below
                // prints the code nested in data.
                notifyAnonymousModeResult(liveId, operateType, response.code == 0)

                Logz.tag("LiveFunCallModelViewModel")
                    .i("switchLiveAnonymousModeOperate: liveId: $liveId, operateType: $operateType result: ${response.data?.code}")
            } catch (e: Throwable) {
                // Any thrown error is logged and still reported as a failed operation, so
                // observers receive a result for the request.
                Logz.tag("LiveFunCallModelViewModel")
                    .e("switchLiveAnonymousModeOperate: liveId: $liveId, operateType: $operateType error: ${e.message}")
                notifyAnonymousModeResult(liveId, operateType, false)
            }
        }
    }

    /**
     * Lazy creation means declaring this after the methods that use it is harmless; it is built on
     * first access.
     */
    private val mRepository: LanmeBexRepository by lazy { LanmeBexRepository() }

    private val mLiveService: LiveServiceClient by lazy { LiveServiceClient().withConfig() }

}
