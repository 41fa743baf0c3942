/*
 * Fetches live data for a streamer's user id through two protobuf requests run by PBRxTask: one
 * resolves the current live id, the other the user's status. Each request gets a header from
 * RequestHeaderBuilder and an operation code, and its emitted response builder is built into a
 * message. That message is delivered on the main thread to a BaseSubscriber subclass. The
 * subscribers show any server prompt first, then turn rcode and payload checks into the caller's
 * success value or failure signal.
 */
package com.zentezo.hy.common.common.live.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.live.network.contract.CommonLiveUserGetLiveContract
import com.zentezo.hy.common.common.user.bean.UserStatusBean
import com.zentezo.zalnera.ZalneRaBusiness.RequestHYUserIdGetLive
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserStatusList
import com.zentezo.zalnera.ZalneRaBusiness.ResponseHYUserIdGetLive
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserStatusList
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import app.session2.RequestHeaderBuilder
import app.text.JsonUtils2
import scheduler.SchedulerProvider
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

class CommonLiveNetworkService : CommonLiveUserGetLiveContract {

    companion object {}

    /**
     * 根据主播的userId拿liveId
     */
    override fun getLiveIdByJockeyUserId(
            jockeyUserId: Long,
            onSuccess: ((Long) -> Unit)?,
            onFailure: (() -> Unit)?
    ) {
        MethodTracer.i(41873)
        val liveRequestBuilder = RequestHYUserIdGetLive.newBuilder()
        // This builder is the response side of the call; the map step expects the emitted value to
        // be a builder of this type and builds it into the final message.
        val requestBuilder = ResponseHYUserIdGetLive.newBuilder()
        liveRequestBuilder.setHead(RequestHeaderBuilder.buildHead())
        liveRequestBuilder.setUserId(jockeyUserId)

        PBRxTask(liveRequestBuilder, requestBuilder).apply {
            setOP(12664)
        }.observe().map {
            (it as ResponseHYUserIdGetLive.Builder).build()
        }.observeOn(SchedulerProvider.mainThread()).subscribe(
                LiveIdCallback(onSuccess, onFailure)
        )
        MethodTracer.o(41873)
    }

    /**
     * 获取用户的直播状态信息
     */
    override fun getLiveInfoByUserId(
            jockeyUserId: Long,
            block: (UserStatusBean?) -> Unit
    ) {
        MethodTracer.i(41874)
        val liveRequestBuilder = RequestPPUserStatusList.newBuilder()
        liveRequestBuilder.setHead(RequestHeaderBuilder.buildHead())
        liveRequestBuilder.setFlag(false)
        // The status request takes a list of ids, but here it carries only jockeyUserId, so the
        // callback reads just the first status entry.
        val ids = ArrayList<Long>().apply {
            add(jockeyUserId)
        }
        liveRequestBuilder.addAllUserIds(ids)

        val requestBuilder = ResponsePPUserStatusList.newBuilder()

        PBRxTask(liveRequestBuilder, requestBuilder).apply {
            setOP(12476)
        }.observe().map {
            (it as ResponsePPUserStatusList.Builder).build()
        }.observeOn(SchedulerProvider.mainThread()).subscribe(
                LiveInfoCallback(block)
        )
        MethodTracer.o(41874)
    }


    class LiveInfoCallback(
            private val block: (UserStatusBean?) -> Unit,
    ) : BaseSubscriber<ResponsePPUserStatusList>() {

        /**
         * A null response matches neither branch, so block is not called at all in that case.
         */
        override fun onSuccess(response: ResponsePPUserStatusList?) {
            MethodTracer.i(41871)
            response?.let {
                if (it.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(it.prompt)
                }
                // Example: rcode 0 with an empty status list and rcode 3 both end in block(null);
                // only rcode 0 with at least one entry yields a UserStatusBean built from entry 0.
                if (it.rcode == 0 && it.statusListList != null) {
                    if(it.statusListList.isNotEmpty()) {
                        block(UserStatusBean(it.statusListList[0]))
                    }else{
                        //没有拿到状态信息
                        block(null)
                    }
                } else {
                    block(null)
                }
            }
            MethodTracer.o(41871)
        }

        /**
         * Request errors also reach the caller as block(null), after the base class's own onError
         * handling.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            Logz.tag("CommonLiveNetworkService").i("ResponsePPUserStatusList onError:%s", throwable)
            block(null)
        }

    }

    class LiveIdCallback(
            private val onSuccess: ((Long) -> Unit)?,
            private val onFailure: (() -> Unit)?
    ) : BaseSubscriber<ResponseHYUserIdGetLive>() {

        override fun onSuccess(resp: ResponseHYUserIdGetLive) {
            MethodTracer.i(41866)
            // The prompt is shown before the rcode check, so a server message appears even when
            // the lookup fails.
            if (resp.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(resp.prompt)
            }
            Logz.tag("CommonLiveNetworkService").i("ResponseHYUserIdGetLive onSuccess:%s", JsonUtils2.toJson(resp))
            // Both rcode 0 and a present liveId are required; for example rcode 0 without a liveId
            // calls onFailure rather than onSuccess.
            if (resp.rcode == 0 && resp.hasLiveId()) {
                onSuccess?.invoke(resp.liveId)
            } else {
                onFailure?.invoke()
            }
            MethodTracer.o(41866)
        }

        /**
         * Both callbacks are nullable, so an error passes unseen by the caller when no onFailure
         * was supplied.
         */
        override fun onError(throwable: Throwable) {
            MethodTracer.i(41867)
            super.onError(throwable)
            Logz.tag("CommonLiveNetworkService").i("ResponseHYUserIdGetLive onError:%s", throwable)
            onFailure?.invoke()
            MethodTracer.o(41867)
        }

    }


}
