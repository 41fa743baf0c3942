/*
 * Fetches a player's chat card info, the player's live activity state and the player's media list
 * by building protobuf requests and sending them through task wrappers. Each request gets a
 * freshly built header and the user id, and each task is tagged with an op code before sending.
 * Chat card info has two paths. A callback path uses an Rx observable: it builds the returned
 * response builder, switches to the Android main thread and reports through a lifecycle-bound
 * subscriber. A suspend path awaits the task and returns the built message, as the other two
 * queries also do.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.repository

import app.session2.RequestHeaderBuilder
import app.subscribe.LifeCycleSubscriber
import subscribe.RequestCallback
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPPlayerChatCardInfo
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPPlayerMediaList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerChatCardInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerMediaList
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestLiveUserDoing
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveUserDoing
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.component.PlayerChatCardInfoComponent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Passes itself to each LifeCycleSubscriber, so Rx subscriptions are tied to this repository's
 * lifecycle.
 */
class PlayerChatCardInfoRepository : LifecycleRepository(), PlayerChatCardInfoComponent.IRepository {
    override fun requestPlayerChatCardInfo(
        userId: Long,
        callback: RequestCallback<ResponsePPPlayerChatCardInfo>
    ) {
        // A new header is built on every call rather than shared between requests.
        val req = RequestPPPlayerChatCardInfo.newBuilder().apply {
            this.head = RequestHeaderBuilder.buildHead()
            this.userId = userId
        }
        // An empty builder is handed to the task, which returns it filled. The map step then calls
        // build() so subscribers receive an immutable message.
        val resp = ResponsePPPlayerChatCardInfo.newBuilder()
        // build the response from the returned builder, then hand it to the scheduler
        PBRxTask(req, resp).apply {
            // Same op code as the suspend variant below; the two paths must keep matching codes to
            // hit the same endpoint.
            this.setOP(12401)
        }.observe().map { pbResp: ResponsePPPlayerChatCardInfo.Builder ->
            pbResp.build()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object :
                    LifeCycleSubscriber<ResponsePPPlayerChatCardInfo>(this@PlayerChatCardInfoRepository) {
                    // Left empty: the callback is told only from onValue and onError.
                    override fun onNext(t: ResponsePPPlayerChatCardInfo) {
                        // intentionally left empty
                    }

                    // Runs after observeOn, so the callback's success branch executes on the
                    // Android main thread.
                    override fun onValue(t: ResponsePPPlayerChatCardInfo) {
                        callback.onSuccess(t)
                    }

                    override fun onError(e: Throwable) {
                        // The base subscriber's error handling runs before the caller's callback
                        // learns of the failure.
                        super.onError(e)
                        callback.onFailed(e)
                    }

                })
    }

    /**
     * Coroutine twin of requestPlayerChatCardInfo, with the same request and op code. It has no
     * observeOn step, so the caller's coroutine context decides the thread that handles the
     * result.
     */
    override suspend fun requestPlayerChatCardInfoKt(userId: Long): ResponsePPPlayerChatCardInfo {
        val req = RequestPPPlayerChatCardInfo.newBuilder().apply {
            this.head = RequestHeaderBuilder.buildHead()
            this.userId = userId
        }
        val resp = ResponsePPPlayerChatCardInfo.newBuilder()
        return PBCoTask(req, resp).apply {
            this.setOP(12401)
        }.sendAsync().await().build()

    }

    override suspend fun queryUserState(userId: Long): ResponseLiveUserDoing {
        val req = RequestLiveUserDoing.newBuilder().apply {
            this.head = RequestHeaderBuilder.buildHead()
            // A single entry is added, so the request asks about this user alone.
            addUserIds(userId)
        }
        val resp = ResponseLiveUserDoing.newBuilder()
        return PBCoTask(req, resp).apply {
            this.setOP(4836)
        }.sendAsync().await().build()
    }

    override suspend fun fetchPlayerMediaList(userId: Long): ResponsePPPlayerMediaList {
        val req = RequestPPPlayerMediaList.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            // This message spells the field userId, like the other requests.
            this.userId = userId
        }
        val resp = ResponsePPPlayerMediaList.newBuilder()
        return PBCoTask(req, resp).apply {
            // A separate op code from the chat card queries.
            this.setOP(12404)
        }.sendAsync().await().build()
    }
}
