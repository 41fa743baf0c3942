/*
 * Sends the teenager-mode configuration request through PBRxTask and returns an Observable that
 * emits the built response message; callers must subscribe to receive it.
 */
package com.zentezo.heiye.home.network

import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import app.session2.RequestHeaderBuilder
import io.reactivex.Observable

public class ITNetBase {

    companion object {
        /**
         * 请求青少年模式配置，将返回的响应 Builder 构建为响应对象。
         */
        fun requestPPCheckTeenagersConfig(): Observable<ZalneRaBusiness.ResponsePPCheckTeenagersConfig>? {
            val request = ZalneRaBusiness.RequestPPCheckTeenagersConfig.newBuilder().apply {
                // The header is built anew on each call, so every request gets its own.
                setHead(RequestHeaderBuilder.buildHead())
            }
            // The task emits this builder type, and map converts it into the finished message with
            // build().
            val response = ZalneRaBusiness.ResponsePPCheckTeenagersConfig.newBuilder()
            return PBRxTask(request, response).apply {
                setOP(12292)
                // The request is sent without authentication.
                setNeedAuth(false)
            }.observe().map { builder -> builder.build() }
        }

    }

}
