/*
 * Turns socket commands into JSON text. Each build method wraps its arguments in a request model
 * and serializes it with one Gson instance. That instance is created by GsonInitializer on the
 * first read of gson and reused afterwards. SocketContext passes the returned strings straight to
 * the socket.
 */
package com.zentezo.component.net.websocket.api

import com.google.gson.Gson
import com.zentezo.component.net.websocket.model.AliasData
import com.zentezo.component.net.websocket.model.DeviceData
import com.zentezo.component.net.websocket.model.Ping
import com.zentezo.component.net.websocket.model.ReqAlias
import com.zentezo.component.net.websocket.model.ReqDevice
import com.zentezo.component.net.websocket.model.SubscribeTopicReq
import com.zentezo.component.net.websocket.model.TopicData
import com.zentezo.component.net.websocket.model.UnsubscribeReq
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object SocketApiBuilder {

    /**
     * lazy() in its default synchronized mode runs GsonInitializer at most once, even when several
     * threads read gson at the same time.
     */
    private val gsonLazy: Lazy<Gson> = lazy(GsonInitializer)

    val gson: Gson
        get() {
            MethodTracer.begin(10859)
            val value = gsonLazy.value
            MethodTracer.end(10859)
            return value
        }

    fun buildAliasRequest(alias: Array<String>): String {
        MethodTracer.begin(10861)
        val obj = gson.toJson(ReqAlias(data = AliasData(alias)))
        MethodTracer.end(10861)
        return obj
    }

    fun buildDeviceRequest(appId: String, deviceId: String, hostApp: String): String {
        MethodTracer.begin(10863)
        val obj = gson.toJson(ReqDevice(data = DeviceData(appId, deviceId, hostApp)))
        MethodTracer.end(10863)
        return obj
    }

    fun buildPingRequest(): String {
        MethodTracer.begin(10860)
        val obj = gson.toJson(Ping())
        MethodTracer.end(10860)
        return obj
    }

    /**
     * seq is written into the request as given. SocketContext uses the same value for its timeout
     * Bundle and as the reqTopics key, so all three stay matched.
     */
    fun buildSubscribeRequest(seq: Long, topics: List<String>): String {
        MethodTracer.begin(10864)
        val obj = gson.toJson(SubscribeTopicReq(seq = seq, data = TopicData(topics)))
        MethodTracer.end(10864)
        return obj
    }

    fun buildUnsetAliasRequest(): String {
        MethodTracer.begin(10862)
        // Only this request passes "unsetAlias" as the first ReqAlias argument; buildAliasRequest
        // relies on ReqAlias's default. The null alias data is dropped from the JSON, because
        // Gson's default settings skip null fields.
        val obj = gson.toJson(ReqAlias("unsetAlias", data = AliasData(null)))
        MethodTracer.end(10862)
        return obj
    }

    fun buildUnsubscribeRequest(seq: Long, topics: List<String>): String {
        MethodTracer.begin(10865)
        val obj = gson.toJson(UnsubscribeReq(seq = seq, data = TopicData(topics)))
        MethodTracer.end(10865)
        return obj
    }
}
