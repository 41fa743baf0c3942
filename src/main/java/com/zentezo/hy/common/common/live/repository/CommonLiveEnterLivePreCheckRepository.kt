/*
 * Handles the checks made before entering a live room. It can look up the live id that belongs to
 * a user, and it can send a pre-enter request for a live id. Both calls are asynchronous and
 * report back through nullable callbacks. The pre-enter result is built from the response, moved
 * to the main thread and handled by PreEnterLiveObserver, which shows any server prompt before
 * passing on the response code.
 */
package com.zentezo.hy.common.common.live.repository

import android.annotation.SuppressLint
import app.rx2.BaseObserver
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.live.network.CommonLiveNetworkService
import com.zentezo.hy.common.common.live.utils.CommonLiveLogUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePreEnterLive
import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import io.reactivex.android.schedulers.AndroidSchedulers

class CommonLiveEnterLivePreCheckRepository {

    companion object {
        const val TAG: String = "CommonLiveEnterLivePreCheckRepository"
    }

    /**
     * Built on first use and then shared by every lookup made through this repository instance.
     */
    private val mCommonLiveNetworkService: CommonLiveNetworkService by lazy {
        MethodTracer.d(35197)
        CommonLiveNetworkService().also {
            MethodTracer.e(35197)
        }
    }

    /**
     * Passes the user id and both callbacks straight to the network service; a null callback is
     * handed on unchanged.
     */
    fun onUserGetLiveInfo(
        userId: Long, success: ((Long) -> Unit)?, error: (() -> Unit)?
    ) {
        MethodTracer.d(38549)
        mCommonLiveNetworkService.getLiveIdByJockeyUserId(userId, success, error)
        MethodTracer.e(38549)
    }

    /**
     * Returns as soon as the request is sent; the outcome arrives later on the main thread through
     * PreEnterLiveObserver.
     */
    @SuppressLint("CheckResult")
    fun checkLivePassword(liveId: Long, success: ((Int) -> Unit)?, error: (() -> Unit)?) {
        MethodTracer.d(38550)
        CommonLiveLogUtil.logProvider.i(TAG, "checkLivePassword", "liveId = $liveId")

        // The request carries the common request header plus the live id being checked.
        val pPRequestPreEnterLiveBuilder = ZalneRaBusiness.RequestPreEnterLive.newBuilder()
        pPRequestPreEnterLiveBuilder.setHead(RequestHeaderBuilder.buildHead())
        pPRequestPreEnterLiveBuilder.setLiveId(liveId)

        val pBRxTask = PBRxTask(pPRequestPreEnterLiveBuilder, ZalneRaBusiness.ResponsePreEnterLive.newBuilder())
        pBRxTask.setOP(12673)
        // The response builder is turned into a built message before the switch to the main
        // thread, so the callbacks receive a finished response on the UI thread.
        pBRxTask.observe()
            .map(ZalneRaBusiness.ResponsePreEnterLive.Builder::build)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PreEnterLiveObserver(success, error))
        MethodTracer.e(38550)
    }

    /**
     * Either callback may be null, in which case that outcome is simply ignored.
     */
    class PreEnterLiveObserver(
            private var success: ((Int) -> Unit)?,
            private var error: (() -> Unit)?
    ) : BaseObserver<ResponsePreEnterLive>() {
        override fun onSuccess(response: ResponsePreEnterLive) {
            MethodTracer.d(64405)
            handleResponse(response)
            MethodTracer.e(64405)
        }

        override fun onError(throwable: Throwable) {
            MethodTracer.d(64404)
            // The base observer's error handling runs first, and only then is the caller's error
            // callback invoked.
            super.onError(throwable)
            error?.invoke()
            MethodTracer.e(64404)
        }

        /**
         * A null response invokes neither callback. Any prompt is handed to PromptUtil before
         * success is called. The rcode is passed on whatever its value, so the caller decides
         * which codes allow entry.
         */
        private fun handleResponse(ppResponse: ResponsePreEnterLive?) {
            MethodTracer.d(64403)
            ppResponse?.let {
                if (it.hasPrompt()) {
                    PromptUtil.getInstance().handlePrompt(it.prompt)
                }
                success?.invoke(it.rcode)
            }
            MethodTracer.e(64403)
        }
    }
}
