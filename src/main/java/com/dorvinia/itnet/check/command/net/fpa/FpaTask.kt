/*
 * Checks HTTP reachability through the local FPA proxy by sending up to count GET requests to url
 * and recording one HttpCheckResult per attempt. The constructor builds the OkHttpClient once, and
 * that step also pushes a proxy chain built from the url's chain id, host and port into
 * FpaProxyService. The setters only change the fields that are read later. The client's event
 * listener calls onConnectEnd, which stores connection timings that buildResult copies into the
 * next result. runChecks drives the loop, and stop() can end it early, in which case no list is
 * returned.
 */
package com.dorvinia.itnet.check.command.net.fpa

import android.net.Uri

import checktask.CheckTask

import httpcheck.HttpCallEvent
import httpcheck.HttpCheckResult
import httpcheck.HttpEventListener

import httpclient.HttpClientFactory

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.itnet.check.command.net.http.OnHttpListener
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.TAGUtils

import io.agora.fpa.proxy.FpaHttpProxyChainConfig
import io.agora.fpa.proxy.FpaProxyService

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

class FpaTask(url: String, count: Int, interval: Long, isKeepAlive: Boolean) : CheckTask(),
    OnHttpListener {

    private val tag = TAGUtils.TAG_CHECK + ".FpaTask"
    private var url: String = url
    private val timeout: Long = 15
    private var count: Int = count
    private var interval: Long = interval
    private var isKeepAlive: Boolean = isKeepAlive
    private var client: OkHttpClient? = null
    private var lastEvent: HttpCallEvent? = null
    private var attemptCount = 0


    init {
        // Runs after the field initializers above, so the url read by getChainId, getHost and
        // getPort and the timeout already hold their constructor values.
        client = createHttpClient(isKeepAlive, this)
    }

    override fun execute(): Any? {
        MethodTracer.enter(27946)
        val list = runChecks()
        MethodTracer.exit(27946)
        return list
    }

    override fun stop() {
        // Only checked at the top of each loop pass, so a request or delay already in progress
        // finishes first, and runChecks then returns null.
        isRunning = false
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    fun setKeepAlive(isKeepAlive: Boolean) {
        this.isKeepAlive = isKeepAlive
    }

    fun setUrl(url: String) {
        MethodTracer.enter(27967)
        this.url = url
        MethodTracer.exit(27967)
    }

    fun runChecks(): List<HttpCheckResult>? {
        MethodTracer.enter(27945)
        isRunning = true
        attemptCount = 0
        results = mutableListOf<HttpCheckResult>()
        var startTime = 0L
        var endTime = startTime
        // Each pass sends one request; with count zero or less the loop is skipped and an empty
        // list is returned.
        while (isRunning && attemptCount < count) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()
                startTime = System.currentTimeMillis()
                val response = client?.newCall(request)?.execute()
                // Only status 200 counts as success, so a 204, for example, is recorded as failed.
                val isCallSuccess = response != null && response.code == 200
                endTime = System.currentTimeMillis()
                LogUtils.info(
                    tag, "run() " +
                            "code=${response?.code}, " +
                            "isKeepAlive=$isKeepAlive, " +
                            "url=${url}"
                )
                // Closing the response releases its connection, so with keep-alive on the next
                // attempt can reuse it from the pool.
                response?.close()
                (results as MutableList<HttpCheckResult>).add(
                    buildResult(
                        isCallSuccess,
                        endTime - startTime
                    )
                )
                // Blocks the calling thread for interval milliseconds; this wait is skipped when
                // the attempt throws.
                runBlocking {
                    delay(getInterval())
                }
            } catch (e: Exception) {
                endTime = System.currentTimeMillis()
                (results as MutableList<HttpCheckResult>).add(
                    buildResult(
                        false,
                        endTime - startTime
                    )
                )
                LogUtils.error(tag, e)
            } finally {
                // Counts failed attempts too, so count bounds the total number of tries.
                attemptCount++
            }
        }
        // A list is returned only if stop() was not called during the run.
        val list = if (isRunning) results as List<HttpCheckResult>? else null
        MethodTracer.exit(27945)
        return list
    }

    override fun onConnectEnd(eventData: HttpCallEvent) {
        MethodTracer.enter(27953)
        // Kept until buildResult, so these timings land in the result of the attempt whose call
        // produced them.
        this.lastEvent = eventData
        LogUtils.debug(tag, "onConnectEnd() conn_cost=${eventData.connectCost}")
        MethodTracer.exit(27953)
    }

    override fun onCallEnd(eventData: HttpCallEvent) {
        MethodTracer.enter(27966)
        LogUtils.debug(tag, "onCallEnd() call_cost=${eventData.callCost}")
        MethodTracer.exit(27966)
    }

    override fun onError(tag: String?) {
    }

    override fun onMessage(tag: String?) {
    }


    fun buildResult(isCallSuccess: Boolean, totalCost: Long): HttpCheckResult {
        MethodTracer.enter(27947)
        val result = HttpCheckResult(url)
        result.remoteIp = lastEvent?.remoteIp
        // Without a connect event since the last result, remoteIp is null, the costs are zero, and
        // keepAlive and reused fall back to isKeepAlive.
        result.dnsCost = lastEvent?.dnsCost ?: 0
        result.tlsCost = lastEvent?.tlsCost ?: 0
        result.keepAlive = lastEvent?.keepAlive ?: isKeepAlive
        result.connectCost = lastEvent?.connectCost ?: 0
        result.reused = lastEvent?.reused ?: isKeepAlive
        result.isSuccess = isCallSuccess
        result.totalCost = totalCost
        // Cleared so that a later attempt cannot carry over this attempt's connection data.
        lastEvent = null
        MethodTracer.exit(27947)
        return result
    }

    // Chain id from the url's "chainId" query parameter, 416 when it is missing
    fun getChainId(): Int {
        MethodTracer.enter(27949)
        val chainId = Uri.parse(url).getQueryParameter("chainId")
        // A non-numeric value makes toInt throw NumberFormatException, which escapes
        // createHttpClient and therefore the constructor.
        val id = if (chainId.isNullOrEmpty()) 416 else chainId.toInt()
        MethodTracer.exit(27949)
        return id
    }

    fun getCount(): Int {
        return count
    }

    fun getHost(): String {
        MethodTracer.enter(27951)
        if (url.contains("://")) {
            val host = Uri.parse(url).host ?: ""
            MethodTracer.exit(27951)
            return host
        }

        MethodTracer.exit(27951)
        return url
    }

    fun getInterval(): Long {
        return interval
    }

    fun getPort(): Int {
        MethodTracer.enter(27952)
        val port = if (Uri.parse(url).scheme == "https") {
            443
        } else {
            80
        }
        MethodTracer.exit(27952)
        return port
    }

    fun getUrl(): String {

        return url
    }

    fun createHttpClient(
        isKeepAlive: Boolean,
        listener: OnHttpListener?
    ): OkHttpClient {
        MethodTracer.enter(27948)
        val builder = HttpClientFactory.newBuilder()
        if (isKeepAlive) {
            // Keep-alive holds at most one idle connection for three minutes; otherwise no idle
            // connection is kept, so each request opens a new one.
            builder.connectionPool(ConnectionPool(1, 3, TimeUnit.MINUTES))
        } else {
            builder.connectionPool(ConnectionPool(0, 100, TimeUnit.MILLISECONDS))
        }
        builder.i(timeout, TimeUnit.SECONDS)
        builder.C(timeout, TimeUnit.SECONDS)
        builder.J(timeout, TimeUnit.SECONDS)
        builder.f(timeout, TimeUnit.SECONDS)
        builder.protocols(mutableListOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        listener?.let {
            HttpClientFactory.setEventListener(builder, HttpEventListener(it))
        }


        // Registers a chain for this url's chain id, host and port with the shared FpaProxyService
        // before the client is built, with fallbackWhenNoChainAvailable turned off.
        FpaHttpProxyChainConfig.Builder()
            .addChainInfo(getChainId(), getHost(), getPort(), true)
            .fallbackWhenNoChainAvailable(false)
            .let {
                FpaProxyService.getInstance().setOrUpdateHttpProxyChainConfig(it.build())
            }
        // Route requests through the local FPA HTTP proxy
        builder.proxy(
            Proxy(
                Proxy.Type.HTTP, InetSocketAddress(
                    "127.0.0.1",
                    FpaProxyService.getInstance().httpProxyPort
                )
            )
        )
        val httpClient = builder.build()
        MethodTracer.exit(27948)
        return httpClient
    }

    fun isKeepAlive(): Boolean {
        return isKeepAlive
    }

}
