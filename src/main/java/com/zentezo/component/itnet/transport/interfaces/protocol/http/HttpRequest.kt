/*
 * Immutable HTTP request. The constructor copies headers, properties and chains from the Builder,
 * so later Builder changes never reach a built request, and newBuilder copies them back to make a
 * changed request. bodyByteArray returns a new array on each read. For a byte body with offset 2
 * and byteCount 3 it holds bytes 2 to 4, and a string body is encoded as UTF-8.
 */
package com.zentezo.component.itnet.transport.interfaces.protocol.http

import com.zentezo.component.itnet.transport.interfaces.chain.Chain
import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * HTTP 请求，由 [build] / [Builder] 创建，创建后不可变；要改动时用 [newBuilder]
 */
class HttpRequest private constructor(builder: Builder) : Request {

    override val url: String = builder.url
    /**
     * The LinkedHashMap keeps headers in insertion order.
     */
    val headers: Map<String, String?> = LinkedHashMap(builder.headers)
    val method: Method = builder.method
    override val properties: Map<String, Any?> = LinkedHashMap(builder.properties)
    override val validTimeInterval: Long? = builder.validTimeInterval
    override val idleTimeoutInterval: Long? = builder.idleTimeoutInterval
    override val chains: List<Chain> = builder.chains.toList()
    override val identifier: String = builder.identifier

    /**
     * 请求体的字节（文件与自定义请求体为 null）
     */
    val bodyByteArray: ByteArray?
        get() = when (val body = method.body) {
            is RequestBody.ByteRequestBody -> body.body.copyOfRange(body.offset, body.offset + body.byteCount)
            is RequestBody.StringRequestBody -> body.body.toByteArray(Charsets.UTF_8)
            else -> null
        }

    /**
     * The identifier is kept, so a request rebuilt from this one logs under the same id. The chain
     * list is shared until build copies it.
     */
    fun newBuilder(): Builder = Builder().also {
        it.url = url
        it.headers.putAll(headers)
        it.method = method
        it.properties.putAll(properties)
        it.validTimeInterval = validTimeInterval
        it.idleTimeoutInterval = idleTimeoutInterval
        it.chains = chains
        it.identifier = identifier
    }

    override fun toString(): String = "HttpRequest(${method.value} $url, id=$identifier)"

    /**
     * 请求方法，带请求体的方法持有其 [body]
     */
    sealed class Method(val value: String, val body: RequestBody?) {
        /**
         * Get and Head are singletons without a body. Delete may have a body, and Post, Put and
         * Patch require one.
         */
        object Get : Method("GET", null)
        object Head : Method("HEAD", null)
        class Post(body: RequestBody) : Method("POST", body)
        class Put(body: RequestBody) : Method("PUT", body)
        class Patch(body: RequestBody) : Method("PATCH", body)
        class Delete(body: RequestBody? = null) : Method("DELETE", body)
    }

    /**
     * Defaults are GET, an empty url, no timeouts, no chains, and a random 16-hex-character
     * identifier.
     */
    class Builder {
        var url: String = ""
        val headers: MutableMap<String, String?> = LinkedHashMap()
        var method: Method = Method.Get
        val properties: MutableMap<String, Any?> = LinkedHashMap()
        var validTimeInterval: Long? = null
        var idleTimeoutInterval: Long? = null
        var chains: List<Chain> = emptyList()
        var identifier: String = UUID.randomUUID().toString().replace("-", "").take(16)

        fun url(url: String): Builder = apply { this.url = url }

        fun addHeader(name: String, value: String?): Builder = apply { headers[name] = value }

        fun method(method: Method): Builder = apply { this.method = method }

        fun setProperty(key: String, value: Any?): Builder = apply { properties[key] = value }

        /**
         * Stored in milliseconds: 2 SECONDS becomes 2000.
         */
        fun validTimeInterval(time: Long, unit: TimeUnit): Builder = apply { validTimeInterval = unit.toMillis(time) }

        fun idleTimeoutInterval(time: Long, unit: TimeUnit): Builder = apply { idleTimeoutInterval = unit.toMillis(time) }

        /**
         * The block runs once, here, and only its result is stored.
         */
        fun chains(block: () -> List<Chain>): Builder = apply { chains = block() }

        fun build(): HttpRequest = HttpRequest(this)
    }

    companion object {
        /**
         * Applies the block to a fresh Builder and builds the request in one step.
         */
        fun build(block: Builder.() -> Unit): HttpRequest = Builder().apply(block).build()
    }
}
