/*
 * Times the phases of one OkHttp call and writes the results into the HttpResponse carried as the
 * call's request tag. Each start callback stores a wall-clock millisecond timestamp in a field.
 * The matching end or failure callback subtracts that timestamp and records the cost together with
 * a success flag. The start fields belong to the instance, which relies on the factory creating a
 * new listener per call. Callbacks with nothing to record only forward to the superclass between
 * tracer markers.
 */
package com.zentezo.component.itnet.diagnosis.http

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class HttpListener : EventListener() {

    /**
     * Set at callStart and used for totalCost whether the call ends or fails. For example, a start
     * at 1000 and callEnd at 1350 give a totalCost of 350.
     */
    private var callStartTime = 0L
    private var dnsStartTime = 0L
    private var connStartTime = 0L
    private var secureConnStartTime = 0L

    override fun callStart(call: Call) {
        MethodTracer.i(73529)
        super.callStart(call)
        callStartTime = System.currentTimeMillis()
        // Overwrites the url set by get with OkHttp's parsed form, which can differ from the raw
        // string. For example, a host-only URL gains a trailing slash.
        call?.getHttpResponse()?.url = call?.request()?.url?.toString()
        MethodTracer.o(73529)
    }

    override fun dnsStart(call: Call, domainName: String) {
        MethodTracer.i(73530)
        super.dnsStart(call, domainName)
        dnsStartTime = System.currentTimeMillis()
        MethodTracer.o(73530)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        MethodTracer.i(73531)
        super.dnsEnd(call, domainName, inetAddressList)
        // dnsCost stays 0 if no dnsEnd arrives for this call.
        call?.getHttpResponse()?.dnsCost = System.currentTimeMillis() - dnsStartTime
        MethodTracer.o(73531)
    }

    override fun connectStart(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy
    ) {
        MethodTracer.i(73532)
        super.connectStart(call, inetSocketAddress, proxy)
        connStartTime = System.currentTimeMillis()
        // When OkHttp tries several routes, connectStart runs for each attempt, so ip ends up as
        // the address of the last attempt. An unresolved socket address leaves ip null.
        call?.getHttpResponse()?.ip = inetSocketAddress?.address?.let { PrivacyMethodProcessor.getHostAddress(it) }
        MethodTracer.o(73532)
    }

    override fun secureConnectStart(call: Call) {
        MethodTracer.i(73533)
        super.secureConnectStart(call)
        secureConnStartTime = System.currentTimeMillis()
        MethodTracer.o(73533)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        MethodTracer.i(73534)
        super.secureConnectEnd(call, handshake)
        // A null handshake marks TLS setup as failed, while sslCost still records the elapsed
        // time.
        call?.getHttpResponse()?.sslCost = System.currentTimeMillis() - secureConnStartTime
        call?.getHttpResponse()?.isSslSuccess = handshake != null
        MethodTracer.o(73534)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        MethodTracer.i(73535)
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        // The cost is measured from the most recent connectStart, so for a retried route it covers
        // only the last attempt.
        call?.getHttpResponse()?.connCost = System.currentTimeMillis() - connStartTime
        call?.getHttpResponse()?.isConnSuccess = true
        MethodTracer.o(73535)
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        MethodTracer.i(73536)
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // A failed attempt still records its duration. A later successful attempt overwrites both
        // connCost and isConnSuccess.
        call?.getHttpResponse()?.connCost = System.currentTimeMillis() - connStartTime
        call?.getHttpResponse()?.isConnSuccess = false
        MethodTracer.o(73536)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        MethodTracer.i(73537)
        super.connectionAcquired(call, connection)
        MethodTracer.o(73537)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        MethodTracer.i(73538)
        super.connectionReleased(call, connection)
        MethodTracer.o(73538)
    }

    override fun requestHeadersStart(call: Call) {
        MethodTracer.i(73539)
        super.requestHeadersStart(call)
        MethodTracer.o(73539)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        MethodTracer.i(73540)
        super.requestHeadersEnd(call, request)
        MethodTracer.o(73540)
    }

    override fun requestBodyStart(call: Call) {
        MethodTracer.i(73541)
        super.requestBodyStart(call)
        MethodTracer.o(73541)
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        MethodTracer.i(73542)
        super.requestBodyEnd(call, byteCount)
        MethodTracer.o(73542)
    }

    override fun responseHeadersStart(call: Call) {
        MethodTracer.i(73543)
        super.responseHeadersStart(call)
        MethodTracer.o(73543)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        MethodTracer.i(73544)
        super.responseHeadersEnd(call, response)
        MethodTracer.o(73544)
    }

    override fun responseBodyStart(call: Call) {
        MethodTracer.i(73545)
        super.responseBodyStart(call)
        MethodTracer.o(73545)
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        MethodTracer.i(73546)
        super.responseBodyEnd(call, byteCount)
        MethodTracer.o(73546)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        MethodTracer.i(73548)
        super.callFailed(call, ioe)
        // callFailed and callEnd are alternative endings, so totalCost is written once and
        // isCallSuccess shows which of the two ran.
        call?.getHttpResponse()?.totalCost = System.currentTimeMillis() - callStartTime
        call?.getHttpResponse()?.isCallSuccess = false
        MethodTracer.o(73548)
    }

    override fun callEnd(call: Call) {
        MethodTracer.i(73547)
        super.callEnd(call)
        call?.getHttpResponse()?.totalCost = System.currentTimeMillis() - callStartTime
        call?.getHttpResponse()?.isCallSuccess = true
        MethodTracer.o(73547)
    }
}
