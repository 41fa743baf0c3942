/*
 * Runs a seat-verification check and a verification-number sync against the live service in
 * viewModelScope coroutines. The check publishes its outcome to an observable seat-verify
 * LiveData. The sync only shows any prompt the server returns. Both calls share one lazily built
 * service client.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.lzlogan.Logz

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestCheckSeatUserVerify
import fm.lizhi.hy.live.protocol.service.RequestSyncUserVerifyNo

import com.zentezo.hy.common.idl.withConfig

import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatVerify
import com.zentezo.hy.live.service.lanmeBex.bean.SeatUserVerify

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.launch

class LiveSeatVerifyViewModel : BaseV2ViewModel() {

    /**
     * Built on first use, so creating the view model does not create a client.
     */
    private val mLiveServiceDelegate = lazy {
        LiveServiceClient().withConfig()
    }

    private val checkSeatUserVerifyLiveDataDelegate = lazy { MutableLiveData<LiveSeatVerify>() }

    private val mLiveService by mLiveServiceDelegate

    private val _checkSeatUserVerifyLiveData by checkSeatUserVerifyLiveDataDelegate
    /**
     * Read-only view of the private MutableLiveData, which only checkSeatUserVerify writes to.
     */
    val checkSeatUserVerifyLiveData: LiveData<LiveSeatVerify>
        get() = _checkSeatUserVerifyLiveData

    /**
     * 检测用户上麦认证
     */
    @JvmOverloads
    fun checkSeatUserVerify(liveId: Long, mode: Int, curSeat: Int = -1, targetSeat: Int = -1) {
        viewModelScope.launch {
            // Only liveId goes to the server. Mode, curSeat and targetSeat stay local and are
            // copied into the published LiveSeatVerify, so with the defaults the observer sees -1
            // for both seats.
            val result = mLiveService.checkSeatUserVerify(
                RequestCheckSeatUserVerify(
                    liveId
                )
            )
            // The prompt is shown whatever the response code, even when nothing is published.
            result.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            // A nonzero code publishes nothing, so observers keep the previous value.
            if (result.code == 0) {
                _checkSeatUserVerifyLiveData.value = LiveSeatVerify(
                    mode, curSeat, targetSeat,
                    result.data?.verifyResult?.let {
                        // Null fields become 0 or empty strings, and a missing verifyResult leaves
                        // the SeatUserVerify null.
                        SeatUserVerify(
                            it.banTime ?: 0,
                            it.content ?: "",
                            it.countdown ?: 0L,
                            it.needVerify ?: 0,
                            it.transactionId ?: ""
                        )
                    }
                )
            }
            Logz.tag("LiveSeatVerifyViewModel").i(
                "上麦认证: liveId: $liveId, mode: $mode, curSeat: $curSeat, targetSeat: $targetSeat, verifyResult: ${result.data?.verifyResult}"
            )
        }
    }

    /**
     * 认证结果同步
     * @param liveId Long
     * @param orderId String
     * @param operation Int
     */
    fun syncUserVerifyNo(liveId: Long, orderId: String, operation: Int = 0) {
        viewModelScope.launch {
            val result = mLiveService.syncUserVerifyNo(
                RequestSyncUserVerifyNo(
                    liveId,
                    orderId,
                    operation
                )
            )
            // Only the prompt is acted on; the sync result is not published.
            result.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
        }
    }

}
