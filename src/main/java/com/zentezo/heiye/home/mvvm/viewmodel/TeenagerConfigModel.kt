/*
 * Builds two protobuf-style requests with the shared request head and sends each without auth.
 * Each call maps the response builder to the built message and delivers it on the default
 * scheduler to the subscriber the caller passes in. Both methods follow the same steps and differ
 * only in the message types and the op code.
 */
package com.zentezo.heiye.home.mvvm.viewmodel

import com.zentezo.heiye.home.mvvm.component.ITeenagerEnterComponent
import com.zentezo.hy.basic.mvp.model.BaseModel
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPCheckTeenagersConfig
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPMarketPage
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCheckTeenagersConfig
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPMarketPage
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

class TeenagerConfigModel : BaseModel(), ITeenagerEnterComponent.IModel {

    override fun checkRequestPPMarketPage(responseConfig: BaseSubscriber<ResponsePPMarketPage>) {
        val request = RequestPPMarketPage.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())
        val pbRxTask = PBRxTask(request, ResponsePPMarketPage.newBuilder())
        // Apart from the message types, the op value is the only difference from
        // checkTeenagerConfig.
        pbRxTask.setOP(12304)
        pbRxTask.setNeedAuth(false)
        // Each emitted builder is built into a message, and the subscriber's callbacks run on the
        // default scheduler.
        pbRxTask.observe()
            .map { it.build() }?.observeOn(SchedulerProvider.defaultScheduler())
            ?.subscribe(responseConfig)
    }

    override fun checkTeenagerConfig(responseConfig: BaseSubscriber<ResponsePPCheckTeenagersConfig>) {
        val request = RequestPPCheckTeenagersConfig.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())
        val pbRxTask = PBRxTask(request, ResponsePPCheckTeenagersConfig.newBuilder())
        // Same steps as the market page request, with its own op value.
        pbRxTask.setOP(12292)
        pbRxTask.setNeedAuth(false)
        pbRxTask.observe()
            .map { it.build() }?.observeOn(SchedulerProvider.defaultScheduler())
            ?.subscribe(responseConfig)
    }

}
