/*
 * Asks the live service client, inside viewModelScope, either to check whether the user needs
 * verification before taking a seat or to sync a verify number, and shows any prompt the server
 * returns. Only the check publishes anything: on response code 0 it combines the caller's mode and
 * seat indices with the server's verification result into a LiveSeatVerify and posts it to
 * observers. The service client and the LiveData are both created lazily on first use.
 */
package com.zentezo.hy.live.service.lanmeBex.mvvm.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatVerify
import com.zentezo.hy.live.service.lanmeBex.bean.SeatUserVerify
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestCheckSeatUserVerify
import fm.lizhi.hy.live.protocol.service.RequestSyncUserVerifyNo
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class LiveSeatVerifyViewModel : BaseV2ViewModel() {

    private val mLiveService: LiveServiceClient by lazy {
        MethodTracer.i(12876)
        LiveServiceClient().withConfig()
            .also {
                MethodTracer.o(12876)
            }
    }

    /**
     * Holds the latest successful check result; a non-zero response code leaves the previous value
     * in place.
     */
    private val _checkSeatUserVerifyLiveData: MutableLiveData<LiveSeatVerify> by lazy {
        MethodTracer.i(12870)
        MutableLiveData<LiveSeatVerify>().also {
            MethodTracer.o(12870)
        }
    }

    /**
     * Read-only view of the same lazy instance, for observers.
     */
    val checkSeatUserVerifyLiveData: LiveData<LiveSeatVerify>
        get() {
            MethodTracer.i(12884)
            return _checkSeatUserVerifyLiveData.also {
                MethodTracer.o(12884)
            }
        }

    /**
     * The response is used only for its optional prompt, and nothing is published; operation
     * defaults to 0.
     */
    fun syncUserVerifyNo(liveId: Long, orderId: String, operation: Int = 0) {
        MethodTracer.i(12887)
        viewModelScope.launch {
            mLiveService
                .syncUserVerifyNo(
                    RequestSyncUserVerifyNo(
                        liveId,
                        orderId,
                        operation
                    )
                )
                .data
                ?.prompt
                ?.let {
                    PromptUtil.getInstance().showPromptFromProto(it)
                }
        }
        // This runs as soon as the coroutine is launched, not after the request finishes.
        MethodTracer.o(12887)
    }

    /**
     * Java callers may omit curSeat and targetSeat, which default to -1; only liveId goes to the
     * server, while mode and both seats are echoed into the result.
     */
    @JvmOverloads
    fun checkSeatUserVerify(liveId: Long, mode: Int, curSeat: Int = -1, targetSeat: Int = -1) {
        MethodTracer.i(12885)
        viewModelScope.launch {
            val response = mLiveService.checkSeatUserVerify(
                RequestCheckSeatUserVerify(liveId)
            )
            // The prompt is shown whatever the response code is.
            response.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            if (response.code == 0) {
                _checkSeatUserVerifyLiveData.value = LiveSeatVerify(
                    mode,
                    curSeat,
                    targetSeat,
                    response.data?.verifyResult?.run {
                        SeatUserVerify(
                            banTime ?: 0,
                            content ?: "",
                            countdown ?: 0L,
                            needVerify ?: 0,
                            transactionId ?: ""
                        )
                    }
                )
            }
            // The log line is written for every response, including failed codes.
            Logz.tag("LiveSeatVerifyViewModel")
                .i("上麦认证: liveId: $liveId, mode: $mode, curSeat: $curSeat, targetSeat: $targetSeat, verifyResult: ${response.data?.verifyResult}")
        }
        MethodTracer.o(12885)
    }
}
