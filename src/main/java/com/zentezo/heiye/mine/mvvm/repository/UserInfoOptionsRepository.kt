/*
 * Fetches user-info options for a tag id over the network and relays the result to the caller's
 * SafeSubscriber. Each request gets a standard header and the tag id, and it is sent through
 * PBRxTask with a fixed operation code. The built response is then moved to the main thread. A
 * LifeCycleSubscriber given this repository checks the rcode before the callback sees anything.
 * Errors go first to that subscriber's base handling and then to the callback.
 */
package com.zentezo.heiye.mine.mvvm.repository

import app.session2.RequestHeaderBuilder
import app.subscribe.LifeCycleSubscriber
import app.subscribe.SafeSubscriber
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.mvvm.component.IUserInfoOptionsComponent
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import scheduler.SchedulerProvider

/**
 * @Description 用户信息设置页存储库
 */
class UserInfoOptionsRepository : LifecycleRepository(), IUserInfoOptionsComponent.ISettingRepository {

    /**
     *  个人中心请求声音/个人标签
     *  @param mTagId 标签ID
     */
    override fun requestPersonalOrTimbreLabel(mTagId: Long, callback: SafeSubscriber<ZalneRaBusiness.ResponsePPGetUserInfoOptions>) {
        MethodTracer.i(26379)
        ZalneRaBusiness.RequestPPGetUserInfoOptions.newBuilder().also { request ->
            val response = ZalneRaBusiness.ResponsePPGetUserInfoOptions.newBuilder()
            request.setHead(RequestHeaderBuilder.buildHead())
            request.setTagId(mTagId)
            PBRxTask(
                request,
                response
            ).apply {
                setOP(12450)
            }.observe()
                .map {
                    var response = it.build()
                    response
                }.observeOn(SchedulerProvider.mainThread())
                .subscribe(object : LifeCycleSubscriber<ZalneRaBusiness.ResponsePPGetUserInfoOptions>(this) {
                    override fun onNext(resp: ZalneRaBusiness.ResponsePPGetUserInfoOptions) {
                        MethodTracer.i(26376)
                        // Only a present rcode of 0 reaches the callback's onNext; any other response
                        // is reported through onError.
                        if (resp.hasRcode() && resp.rcode == 0) {
                            callback.onNext(resp)
                        } else {
                            // For example, rcode 3 gives the message "rcode=3", and a response
                            // without an rcode gives "rcode=none".
                            callback.onError(IllegalStateException("rcode=${if (resp.hasRcode()) resp.rcode.toString() else "none"}"))
                        }
                        MethodTracer.o(26376)
                    }

                    override fun onError(e: Throwable) {
                        MethodTracer.i(26377)
                        // The base handling runs before the callback, and both receive the same
                        // throwable.
                        super.onError(e)
                        callback.onError(e)
                        MethodTracer.o(26377)
                    }
                })
        }
        MethodTracer.o(26379)
    }
}
