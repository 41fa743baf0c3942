/*
 * Configures an OkHttpClient.Builder in place. It installs a WeakNetWorkHelper hook that reports
 * finished calls to RDStatUtils and sends host resolution to DnsManager, then sets TLS trust,
 * retry, protocols and connection specs. The hook and DNS are set outside the try, so they stay
 * applied even if the TLS steps fail. The class holds no state.
 */
package com.dorvinia.socket.network.http

import com.dorvinia.cylavik.weaknetwork.listener.DnsListener
import com.dorvinia.cylavik.weaknetwork.stn.IHttpConnListener
import com.dorvinia.cylavik.weaknetwork.stn.ResponseEvent
import com.dorvinia.cylavik.weaknetwork.stn.WeakNetWorkFactory
import com.dorvinia.socket.network.util.RDStatUtils
import com.braratix.dns.DnsManager
import java.net.InetAddress
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import weaknetwork.WeakNetWorkHelper

class BuilderHelper {

    /**
     * Shortcut with no extra trust managers, event listener or DNS listener.
     */
    fun setBuilder(builder: OkHttpClient.Builder) {
        setBuilder(builder, null, null, null)
    }

    fun setBuilder(
        builder: OkHttpClient.Builder,
        trustMangers: Array<TrustManager>?,
        eventListener: EventListener?,
        dnsListener: DnsListener?
    ) {
        WeakNetWorkHelper.install(
            builder,
            WeakNetWorkFactory(
                object : IHttpConnListener {
                    // Connection-end events are ignored; only whole-call results are reported.
                    override fun onConnEnd(event: ResponseEvent) {

                    }

                    override fun onCallEnd(event: ResponseEvent) {
                        // Forwards every field of the finished call's event (timings, statuses,
                        // sizes and error text) to the stats helper in the order it expects.
                        RDStatUtils.postEventHttpEnd(
                            event.domain,
                            event.ip,
                            event.path,
                            event.dnsCost,
                            event.sslCost,
                            event.connCost,
                            event.callCost,
                            event.sslStatus,
                            event.connStatus,
                            event.callStatus,
                            event.isReuse,
                            event.sendSize,
                            event.recvSize,
                            event.errMsg,
                            event.retry,
                            event.transactionId,
                            event.appId
                        )
                    }
                },
                eventListener,
                dnsListener
            )
        )
        builder.dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> {
                return DnsManager.lookup(hostname)
            }
        })
        // Exceptions are swallowed and the later steps are skipped: if getTrustMgr throws, retry,
        // protocols and specs keep the builder's defaults.
        try {
            val trustMgr = HTTPSVerifUtils.getTrustMgr(trustMangers)
            val sslContext = SSLContext.getInstance("TLS")
            // No key managers are given, so no client certificate is offered; a null SecureRandom
            // lets the platform choose one.
            sslContext.init(null, arrayOf(trustMgr), null)
            builder.sslSocketFactory(sslContext.socketFactory, trustMgr)
            builder.retryOnConnectionFailure(true)
            val protocols = ArrayList<Protocol>()
            protocols.add(Protocol.HTTP_2)
            protocols.add(Protocol.HTTP_1_1)
            builder.protocols(protocols)

            val listSpec = ArrayList<ConnectionSpec>()
            listSpec.add(ConnectionSpec.RESTRICTED_TLS)
            // CLEARTEXT keeps plain http URLs usable; RESTRICTED_TLS limits https to that spec's
            // TLS versions and cipher suites.
            listSpec.add(ConnectionSpec.CLEARTEXT)
            builder.connectionSpecs(listSpec)
        } catch (e: Exception) {

        }
    }


}
