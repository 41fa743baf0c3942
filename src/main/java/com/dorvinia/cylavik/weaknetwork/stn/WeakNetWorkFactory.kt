/*
 * An OkHttp EventListener.Factory that gives each call its own CallStat, so timestamps and byte
 * counters are never shared between calls. CallStat fills one ResponseEvent.Builder over the
 * call's life, seeded with the request's host and path. It calls build on that builder each time
 * it reports to connListener. DNS lookups are also reported to dnsListener.
 */
package com.dorvinia.cylavik.weaknetwork.stn

import com.dorvinia.cylavik.weaknetwork.listener.DnsListener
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

/**
 * 每个请求一个统计监听：记录 DNS、TLS、建连和整个请求的耗时与收发字节数，
 * 建连结束时回调 onConnEnd，请求结束时回调 onCallEnd；所有事件也转给 eventListener。
 * 状态值：0 成功，-1 失败（取值未在代码中给出）。
 */
class WeakNetWorkFactory(
    private val connListener: IHttpConnListener,
    private val eventListener: EventListener?,
    private val dnsListener: DnsListener?
) : EventListener.Factory {

    /**
     * OkHttp asks the factory once per Call, so every field below belongs to a single call.
     */
    override fun create(call: Call): EventListener = CallStat(call)

    private inner class CallStat(call: Call) : EventListener() {
        // Host and encoded path are taken from the request URL when the listener is created.
        private val builder = ResponseEvent.Builder()
            .domain(call.request().url.host)
            .path(call.request().url.encodedPath)
        // Start stamps are wall-clock ms, and each cost is the end time minus its start. For
        // example, a dnsStart of 1000 with dnsEnd at 1040 gives a dnsCost of 40.
        private var callStart = 0L
        private var dnsStart = 0L
        private var connectStart = 0L
        private var sslStart = 0L
        // Set only by connectEnd; connectionAcquired reads it to decide the reuse flag.
        private var connected = false
        // Summed over every body end, since one call that follows a redirect or retry can write
        // and read several bodies.
        private var sendSize = 0L
        private var recvSize = 0L

        override fun callStart(call: Call) {
            callStart = System.currentTimeMillis()
            eventListener?.callStart(call)
        }

        override fun dnsStart(call: Call, domainName: String) {
            dnsStart = System.currentTimeMillis()
            eventListener?.dnsStart(call, domainName)
        }

        override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
            val end = System.currentTimeMillis()
            builder.dnsCost(end - dnsStart)
            // Only the first resolved address is reported. success means the list is non-empty,
            // fromCache is always false and the source is null.
            dnsListener?.mark(domainName, inetAddressList.firstOrNull()?.hostAddress,
                inetAddressList.isNotEmpty(), false, null, dnsStart, end)
            eventListener?.dnsEnd(call, domainName, inetAddressList)
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            connectStart = System.currentTimeMillis()
            // Records the address being dialed; connectionAcquired later overwrites it with the
            // address of the connection actually used.
            builder.ip(inetSocketAddress.address?.hostAddress)
            eventListener?.connectStart(call, inetSocketAddress, proxy)
        }

        override fun secureConnectStart(call: Call) {
            sslStart = System.currentTimeMillis()
            eventListener?.secureConnectStart(call)
        }

        override fun secureConnectEnd(call: Call, handshake: Handshake?) {
            // TLS status 0 is set only when a handshake ends; a failure after sslStart is marked
            // in connectFailed.
            builder.sslCost(System.currentTimeMillis() - sslStart).sslStatus(0)
            eventListener?.secureConnectEnd(call, handshake)
        }

        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
            connected = true
            builder.connCost(System.currentTimeMillis() - connectStart).connStatus(0)
            // connListener gets the event before the call is forwarded to eventListener.
            connListener.onConnEnd(builder.build())
            eventListener?.connectEnd(call, inetSocketAddress, proxy, protocol)
        }

        override fun connectFailed(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
            ioe: IOException
        ) {
            // Cost runs from the latest connectStart, so when several addresses are tried, each
            // failed attempt reports its own time and its own onConnEnd.
            builder.connCost(System.currentTimeMillis() - connectStart).connStatus(-1).errMsg(ioe.message)
            // A nonzero sslStart means a TLS handshake began on this call, so the TLS part is
            // marked failed as well.
            if (sslStart > 0) builder.sslStatus(-1)
            connListener.onConnEnd(builder.build())
            eventListener?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        }

        override fun connectionAcquired(call: Call, connection: Connection) {
            // 没有经历建连就拿到连接，说明复用了连接池里的连接
            builder.isReuse(!connected)
            // The remote address of the acquired connection, pooled or new, replaces the one noted
            // in connectStart.
            builder.ip(connection.route().socketAddress.address?.hostAddress)
            eventListener?.connectionAcquired(call, connection)
        }

        override fun connectionReleased(call: Call, connection: Connection) {
            eventListener?.connectionReleased(call, connection)
        }

        override fun requestHeadersEnd(call: Call, request: Request) {
            eventListener?.requestHeadersEnd(call, request)
        }

        override fun requestBodyEnd(call: Call, byteCount: Long) {
            sendSize += byteCount
            eventListener?.requestBodyEnd(call, byteCount)
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            eventListener?.responseHeadersEnd(call, response)
        }

        override fun responseBodyEnd(call: Call, byteCount: Long) {
            recvSize += byteCount
            eventListener?.responseBodyEnd(call, byteCount)
        }

        override fun callEnd(call: Call) {
            // The sizes are the totals summed above. For example, response bodies of 300 and 200
            // bytes give a recvSize of 500.
            builder.callCost(System.currentTimeMillis() - callStart).callStatus(0)
                .sendSize(sendSize).recvSize(recvSize)
            connListener.onCallEnd(builder.build())
            eventListener?.callEnd(call)
        }

        override fun callFailed(call: Call, ioe: IOException) {
            // A failure is reported through the same onCallEnd, with status -1 and the exception
            // message.
            builder.callCost(System.currentTimeMillis() - callStart).callStatus(-1)
                .sendSize(sendSize).recvSize(recvSize).errMsg(ioe.message)
            connListener.onCallEnd(builder.build())
            eventListener?.callFailed(call, ioe)
        }
    }
}
