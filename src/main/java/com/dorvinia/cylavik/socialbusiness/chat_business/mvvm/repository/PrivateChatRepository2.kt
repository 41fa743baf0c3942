/*
 * Each public method builds a protobuf request, puts in the common header from
 * RequestHeaderBuilder, fills its own fields and passes it to send. send runs a PBRxTask with the
 * op code and builds the response builder into its message. It then delivers the result on the
 * main thread to the caller's nullable subscriber. With a null callback the request is still sent,
 * but its result is dropped.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.repository

import app.session2.RequestHeaderBuilder
import app.subscribe.LifeCycleSubscriber
import app.subscribe.SafeSubscriber
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import scheduler.SchedulerProvider

/**
 * The private chat page's socket requests: whether an operation needs a bound phone, the users'
 * decorations (bubbles) and the lover scene config. Replies reach the caller's subscriber on the
 * main thread; refresh() cancels the ones still in flight.
 */
class PrivateChatRepository2 : LifecycleRepository() {

    companion object {
        // op codes not given in the tree
        const val OP_OPERATION_NEED_BIND_PHONE = 0
        const val OP_USER_DECORATION = 0
        const val OP_IM_ACCOMPANY_SCENCE_CONFIG = 0
    }

    /**
     * The cast is unchecked at runtime, so the callback must accept
     * ResponsePPOperationNeedBindPhone.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestOperationNeedBindPhone(callback: SafeSubscriber<*>?) {
        val request = ZalneRaBusiness.RequestPPOperationNeedBindPhone.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())
        send(request, ZalneRaBusiness.ResponsePPOperationNeedBindPhone.newBuilder(), OP_OPERATION_NEED_BIND_PHONE,
            callback as SafeSubscriber<ZalneRaBusiness.ResponsePPOperationNeedBindPhone>?) { it.build() }
    }

    fun requestPrivateChatBubble(ids: List<Long>?, callback: SafeSubscriber<ZalneRaBusiness.ResponsePPUserDecoration>?) {
        val request = ZalneRaBusiness.RequestPPUserDecoration.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())
        // With null ids the request carries no user ids at all.
        ids?.let { request.addAllUserIds(it) }
        send(request, ZalneRaBusiness.ResponsePPUserDecoration.newBuilder(), OP_USER_DECORATION, callback) { it.build() }
    }

    fun fetchLoverSceneConfig(userId: Long, callback: SafeSubscriber<ZalneRaBusiness.ResponsePPIMAccompanyScenceConfig>?) {
        val request = ZalneRaBusiness.RequestPPIMAccompanyScenceConfig.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())
        request.setUserId(userId)
        send(request, ZalneRaBusiness.ResponsePPIMAccompanyScenceConfig.newBuilder(), OP_IM_ACCOMPANY_SCENCE_CONFIG, callback) { it.build() }
    }

    /**
     * The caller supplies the build lambda because the response builder type B is generic here,
     * while the subscriber expects the built type R.
     */
    private fun <B : com.google.protobuf.MessageLite.Builder, R> send(
        request: com.google.protobuf.MessageLite.Builder,
        response: B,
        op: Int,
        callback: SafeSubscriber<R>?,
        build: (B) -> R
    ) {
        PBRxTask(request, response).apply {
            setOP(op)
        }.observe()
            .map { build(it) }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : LifeCycleSubscriber<R>(this) {
                override fun onSuccess(t: R) {
                    // Only onNext is forwarded; the callback never gets onComplete.
                    callback?.onNext(t)
                }

                override fun onError(e: Throwable) {
                    // The base class handles the error first, and then the caller's callback gets
                    // it.
                    super.onError(e)
                    callback?.onError(e)
                }
            })
    }
}
