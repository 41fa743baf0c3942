/*
 * Repository that sends two protobuf requests for a user id and passes each reply to a
 * ResponseCallback. Each call builds a request carrying a common header and pairs it with an empty
 * response builder in a PBRxTask. The emitted builder is then built into a message and moved to
 * the Android main thread. Finally, a LifeCycleSubscriber bound to this repository delivers it, so
 * both onResponse and onError run on the main thread.
 */
package com.zentezo.heiye.mine.mvvm.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.heiye.mine.mvvm.component.UserProfileComponent
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.zalnera.ZalneRaBusiness.RequestLZPPGetWallGiftList
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPGetWallGiftList
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestLiveUserDoing
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveUserDoing
import app.session2.RequestHeaderBuilder
import callback.ResponseCallback
import app.subscribe.LifeCycleSubscriber

@StabilityInferred(parameters = 1)
class UserProfileRepository : LifecycleRepository(), UserProfileComponent.IRepository {

    /**
     * This method is not an override of IRepository, unlike fetchGetWallGiftList, so callers need
     * the concrete UserProfileRepository type to reach it.
     */
    fun fetchLiveUserDoing(
        userId: Long,
        callback: ResponseCallback<ResponseLiveUserDoing>
    ) {
        val requestBuilder = RequestLiveUserDoing.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setUserId(userId)
        }
        val responseBuilder = ResponseLiveUserDoing.newBuilder()
        PBRxTask(requestBuilder, responseBuilder).run {
            setOP(4836)
            // Each emission is cast back to the same builder type that was passed in and built
            // before the main-thread switch.
            observe()
                .map { pbResp ->
                    (pbResp as ResponseLiveUserDoing.Builder).build()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : LifeCycleSubscriber<ResponseLiveUserDoing>(this@UserProfileRepository) {
                    override fun onNext(resp: ResponseLiveUserDoing) {
                        callback.onResponse(resp)
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first so the base subscriber's own error handling
                        // happens before the caller's callback is notified.
                        super.onError(e)
                        callback.onError(e)
                    }
                })
        }

    }

    override fun fetchGetWallGiftList(
        userId: Long,
        callback: ResponseCallback<ResponseLZPPGetWallGiftList>,
    ) {
        val requestBuilder = RequestLZPPGetWallGiftList.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setUserId(userId)
            // The type is fixed at 1 here, so callers cannot choose it.
            setType(1)
        }
        val responseBuilder =
            ResponseLZPPGetWallGiftList.newBuilder()
        PBRxTask(requestBuilder, responseBuilder).run {
            setOP(12593)
            observe()
                .map { pbResp ->
                    (pbResp as ResponseLZPPGetWallGiftList.Builder).build()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : LifeCycleSubscriber<ResponseLZPPGetWallGiftList>(this@UserProfileRepository) {
                    override fun onNext(resp: ResponseLZPPGetWallGiftList) {
                        callback.onResponse(resp)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback.onError(e)
                    }
                })
        }
    }

}
