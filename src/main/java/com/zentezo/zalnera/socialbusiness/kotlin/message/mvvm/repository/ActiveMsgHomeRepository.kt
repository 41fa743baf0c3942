/*
 * Sends one request that marks all messages as read and passes the outcome to a subscriber
 * supplied by the caller. A protobuf request with a standard header is paired with an empty
 * response builder in a PBRxTask. The response is delivered on the scheduler from
 * SchedulerProvider through a LifeCycleSubscriber bound to this repository, which forwards it to
 * the callback.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPSetMessageReaded
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPSetMessageReaded
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.component.ActiveMsgHomeComponent
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider
import app.subscribe.LifeCycleSubscriber
import app.subscribe.SafeSubscriber

/**
 * *
 * 消息列表
 * */
class ActiveMsgHomeRepository : LifecycleRepository(), ActiveMsgHomeComponent.IActiveMsgHomeRepository {

    /**
     * 消息全部已读
     */
    override fun fetchSetAllMessageReaded(callback: SafeSubscriber<ResponsePPSetMessageReaded>) {
        MethodTracer.i(20551)
        val request = RequestPPSetMessageReaded.newBuilder()
        val response = ResponsePPSetMessageReaded.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())

        // The task fills the response builder, and map turns each builder into a built
        // ResponsePPSetMessageReaded before the callback receives it.
        val scene = PBRxTask(request, response)
        scene.setOP(12376)
        scene.observe().map { pbResp: ResponsePPSetMessageReaded.Builder ->
            pbResp.build()
        }.observeOn(SchedulerProvider.defaultScheduler())
                .subscribe(object : LifeCycleSubscriber<ResponsePPSetMessageReaded>(this) {
                    override fun onNext(data: ResponsePPSetMessageReaded) {
                        MethodTracer.i(20548)
                        callback.onNext(data)
                        MethodTracer.o(20548)
                    }

                    override fun onError(e: Throwable) {
                        MethodTracer.i(20549)
                        // The base subscriber handles the error first, and then the caller's
                        // callback receives the same exception.
                        super.onError(e)
                        callback.onError(e)
                        MethodTracer.o(20549)
                    }
                })
        MethodTracer.o(20551)
    }
}
