/*
 * Wraps an OkHttpClient.Builder, applies the shared BuilderHelper setup to it and builds the
 * client once, when the object is constructed. Every secondary constructor forwards to the
 * three-argument one. That constructor stores the builder, trust managers and event listener, then
 * calls init, which swaps a null builder for a new one. build only hands back the stored client.
 */
package com.dorvinia.socket.network.http

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.weaknetwork.listener.DnsListener
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp
import javax.net.ssl.TrustManager
import okhttp3.EventListener
import okhttp3.OkHttpClient

/**
 * @Description  : 用来简化对OKHttp的proxy
 */

class OkHttpProxy {
    /**
     * The caller's builder is changed in place, so settings made on it afterwards never reach the
     * built client.
     */
    private var okBuilder: OkHttpClient.Builder?
    private var mTrustMangers: Array<TrustManager>?
    private lateinit var okHttpClient: OkHttpClient
    private var mEventListener: EventListener?

    constructor(
        builder: OkHttpClient.Builder?,
        trustMangers: Array<TrustManager>?,
        eventListener: EventListener?
    ) {
        okBuilder = builder
        mTrustMangers = trustMangers
        mEventListener = eventListener
        init()
    }

    private fun init() {
        MethodTracer.enter(19617)
        if (okBuilder == null) {
            okBuilder = TekiOkHttp.newBuilder()
        }
        // Setup must come before build, because a built client does not see later changes to its
        // builder.
        setBaseBuild(okBuilder!!)
        val okHttpClient = okBuilder!!.build()
        this.okHttpClient = okHttpClient
        MethodTracer.exit(19617)
    }

    private fun setBaseBuild(builder: OkHttpClient.Builder) {
        MethodTracer.enter(19618)
        // The DNS listener passed here ignores every mark, so DNS results and timings are dropped.
        BuilderHelper().setBuilder(
            builder, mTrustMangers, mEventListener, object :
                DnsListener {
                override fun mark(
                    host: String?,
                    address: String?,
                    success: Boolean,
                    fromCache: Boolean,
                    source: String?,
                    beginTimeStamp: Long,
                    endTimeStamp: Long
                ) {
                }
            }
        )
        MethodTracer.exit(19618)
    }

    constructor(builder: OkHttpClient.Builder) : this(builder, null, null)

    constructor() : this(null, null, null)

    constructor(trustMangers: Array<TrustManager>?) : this(null, trustMangers, null)

    constructor(eventListener: EventListener?) : this(null, null, eventListener)

    constructor(trustMangers: Array<TrustManager>?, eventListener: EventListener?) : this(
        null,
        trustMangers,
        eventListener
    )

    /**
     * Returns the same client on every call and never builds again.
     */
    fun build(): OkHttpClient {
        MethodTracer.enter(19619)
        val okHttpClient = okHttpClient
        MethodTracer.exit(19619)
        return okHttpClient
    }
}
