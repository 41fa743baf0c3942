package com.zentezo.component.itnet.http.ext

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.policyTowerBridge
import com.zentezo.component.itnet.dispatch.Dispatcher
import com.zentezo.component.itnet.dispatch.strategy.identity.ITNetContextChain
import com.zentezo.component.itnet.dispatch.strategy.status.NetworkUnavailableChain
import com.zentezo.component.itnet.transport.RealCall
import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpResponse

/**
 * All plain HTTP clients share one dispatcher, and so one OkHttp connection pool.
 */
private val httpDispatcher by lazy { Dispatcher(RealCall.Config()) }

/**
 * A plain HTTP client of this tenant: its requests carry the tenant's identity and policy and fail
 * at once when the network is down, then go out through OkHttp.
 */
fun ITNet.newHttpClient(): ITNetHttpClient = ITNetHttpClient(this)

class ITNetHttpClient internal constructor(itNet: ITNet) {

    private val chains: List<Chain> = listOf(
        ITNetContextChain(itNet.identity, itNet.policyTowerBridge),
        NetworkUnavailableChain()
    )

    fun get(url: String, block: Builder.() -> Unit = {}): Call {
        val builder = HttpRequest.Builder().url(url).method(HttpRequest.Method.Get).chains { chains }
        Builder(builder).block()
        return Call(builder.build())
    }

    class Builder internal constructor(private val builder: HttpRequest.Builder) {
        fun headers(block: MutableMap<String, String?>.() -> Unit) {
            builder.headers.block()
        }
    }

    class Call internal constructor(private val request: HttpRequest) {
        /**
         * Failures (network down, I/O errors, cancellation) come back as Result.failure.
         */
        suspend fun execute(): Result<HttpResponse> =
            httpDispatcher.execute(request).mapCatching { it as HttpResponse }
    }
}
