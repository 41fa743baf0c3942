/*
 * Sends four single-shot requests in the same way. Each method fills a request builder with a
 * header from RequestHeaderBuilder and its own arguments, then pairs it with an empty response
 * builder in a PBRxTask and gives it an op code. It maps the emitted builder to a built response
 * and switches to the main thread. The result goes to the caller's SafeSubscriber through onNext.
 * Errors pass through the base LifeCycleSubscriber first and then reach the caller. The
 * subscribers are created with this repository, which extends LifecycleRepository, and the methods
 * share no mutable state.
 */
package com.zentezo.hy.common.mvvm.repository

import com.zentezo.zalnera.ZalneRaBusiness.RequestPPGetUserBlackRelation
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPJumpLive
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserOperateBlacklist
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserPlusInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPGetUserBlackRelation
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPJumpLive
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserOperateBlacklist
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider
import app.subscribe.LifeCycleSubscriber
import app.subscribe.SafeSubscriber

class CommonBizVideRepository : LifecycleRepository() {

    /**
     * These two op codes serve the blacklist calls, while requestPPUserPlusInfo and
     * requestPPJumpLive pass their codes inline.
     */
    private val opUserOperateBlacklist = 12439
    private val opGetUserBlackRelation = 12440

    /**
     * 请求拉黑状态
     */
    fun requestPPGetUserBlackRelation(userId: Long, callback: SafeSubscriber<Any>){
        val builder = RequestPPGetUserBlackRelation.newBuilder()
        // The response builder goes into PBRxTask, and the map below casts the emitted item back
        // to this builder type, so a different item type would throw ClassCastException and reach
        // onError.
        val responseBuilder = ResponsePPGetUserBlackRelation.newBuilder()
        builder.run {
            setHead(RequestHeaderBuilder.buildHead())
            setUserId(userId)
        }
        // Inside apply, setOP and observe act on this task, and the op code is set before observe
        // is called.
        PBRxTask(builder, responseBuilder).apply {
            setOP(opGetUserBlackRelation)
            // Building the message here means the callback gets a finished response and not the
            // builder; observeOn then delivers onNext and onError on the main thread.
            observe().map { pbResp ->
                (pbResp as ResponsePPGetUserBlackRelation.Builder).build()
            }.observeOn(SchedulerProvider.mainThread())
                .subscribe(object : LifeCycleSubscriber<Any>(this@CommonBizVideRepository) {
                    override fun onNext(t: Any) {
                        // This cast holds because the map above produced this exact type.
                        onResponse(t as ResponsePPGetUserBlackRelation)
                    }

                    fun onResponse(resp: ResponsePPGetUserBlackRelation) {
                        callback.onNext(resp)
                    }

                    override fun onError(e: Throwable) {
                        // The base class handles the error before the caller's callback sees it.
                        super.onError(e)
                        callback.onError(e)
                    }
                })
        }
    }

    /**
     * 用户拉黑操作
     */
    fun requestPPUserOperateBlacklist(userId: Long, operateType: Int, callback: SafeSubscriber<Any>){
        val builder = RequestPPUserOperateBlacklist.newBuilder()
        val responseBuilder = ResponsePPUserOperateBlacklist.newBuilder()
        builder.run {
            setHead(RequestHeaderBuilder.buildHead())
            setUserId(userId)
            // operateType is forwarded unchanged and is not checked or interpreted here.
            setOperateType(operateType)
        }
        PBRxTask(builder, responseBuilder).apply {
            setOP(opUserOperateBlacklist)
            // The pipeline matches requestPPGetUserBlackRelation and differs only in the builder
            // and response types.
            observe().map { pbResp ->
                (pbResp as ResponsePPUserOperateBlacklist.Builder).build()
            }.observeOn(SchedulerProvider.mainThread())
                .subscribe(object : LifeCycleSubscriber<Any>(this@CommonBizVideRepository) {
                    override fun onNext(t: Any) {
                        onResponse(t as ResponsePPUserOperateBlacklist)
                    }

                    fun onResponse(resp: ResponsePPUserOperateBlacklist) {
                        callback.onNext(resp)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback.onError(e)
                    }
                })
        }
    }

    /**
     * 用户属性
     */
    fun requestPPUserPlusInfo(userId: Long, type: Int, callback: SafeSubscriber<Any>){
        val builder = RequestPPUserPlusInfo.newBuilder()
        val responseBuilder = ResponsePPUserPlusInfo.newBuilder()
        builder.run {
            setHead(RequestHeaderBuilder.buildHead())
            setUserId(userId)
            setType(type)
        }
        PBRxTask(builder, responseBuilder).apply {
            // The op code is passed as a literal rather than a field.
            setOP(12338)
            observe().map { pbResp ->
                (pbResp as ResponsePPUserPlusInfo.Builder).build()
            }.observeOn(SchedulerProvider.mainThread())
                .subscribe(object : LifeCycleSubscriber<Any>(this@CommonBizVideRepository) {
                    override fun onNext(t: Any) {
                        onResponse(t as ResponsePPUserPlusInfo)
                    }

                    fun onResponse(resp: ResponsePPUserPlusInfo) {
                        callback.onNext(resp)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback.onError(e)
                    }
                })
        }
    }
    /**
     * 请求跳转直播
     */
    fun requestPPJumpLive(type: Int, userId: Long, targetId: Long, callback: SafeSubscriber<Any>){
        val builder = RequestPPJumpLive.newBuilder()
        val responseBuilder = ResponsePPJumpLive.newBuilder()
        builder.run {
            // The header is set first and the remaining fields follow in any order, since they are
            // independent builder setters.
            setHead(RequestHeaderBuilder.buildHead())
            setType(type)
            setUserId(userId)
            setTargetId(targetId)
        }
        PBRxTask(builder, responseBuilder).apply {
            setOP(12631)
            observe().map { pbResp ->
                (pbResp as ResponsePPJumpLive.Builder).build()
            }.observeOn(SchedulerProvider.mainThread())
                .subscribe(object : LifeCycleSubscriber<Any>(this@CommonBizVideRepository) {
                    override fun onNext(t: Any) {
                        onResponse(t as ResponsePPJumpLive)
                    }

                    fun onResponse(resp: ResponsePPJumpLive) {
                        callback.onNext(resp)
                    }

                    // Errors reach the caller only after the base subscriber's handling, as in the
                    // other three methods.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback.onError(e)
                    }
                })
        }
    }

}
