/*
 * Resolves a domain with the system resolver through InetAddress.getAllByName and wraps each
 * returned address in a record with local weight. After building the list it posts a statistics
 * event with the joined addresses and the lookup time.
 */
package com.braratix.dns.resolve.method

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.braratix.dns.model.ResolveRecord
import com.braratix.dns.util.DNSResolveUtils
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.RDStatUtils
import com.dorvinia.socket.network.util.TAGUtils
import java.net.InetAddress

/**
 * 本地解析
 */
class LocalResolve: IResolve {
    companion object {
        private val TAG = "${TAGUtils.TAG_DNS}.LocalResolve"
    }

    override suspend fun queryIPs(transactionId: String, domain: String, method: ResolveMethod, ipv6 : Boolean): List<ResolveRecord> {
        MethodTracer.j(35945)
        LogUtils.info(TAG, "domain=$domain, method=$method")
        val startTime = System.currentTimeMillis()
        // getAllByName throws UnknownHostException when the name cannot be resolved; that
        // exception is not caught here, so the caller receives it and no report is posted.
        val addresses = InetAddress.getAllByName(domain)
        val endTime = System.currentTimeMillis()
        val reList = handleResp(transactionId, domain, method, addresses, startTime, endTime)
        MethodTracer.m(35945);
        return reList
    }

    private fun handleResp(transactionId: String, domain: String, method: ResolveMethod, response: Array<InetAddress>,
                           startTime: Long, endTime: Long): List<ResolveRecord> {
        MethodTracer.j(35946)
        val recList = mutableListOf<ResolveRecord>()
        response.forEach{
            val ip = it.hostAddress
            val ipType = DNSResolveUtils.getIpType(it.hostAddress)
            // The system resolver does not expose the record TTL here, so every address gets a
            // fixed 600 seconds, the same cap used by the HTTP path.
            val record = ResolveRecord(domain, ip, ipType, 600, method, ResolveRecord.WEIGHT_LOCAL, System.currentTimeMillis())
            recList.add(record)
        }
        LogUtils.info(TAG, "domain=$domain, method=$method, recList=$recList")
        resolveReport(transactionId, response, domain, method, startTime, endTime)
        MethodTracer.m(35946);
        return recList
    }

    private fun resolveReport(transactionId: String, response: Array<InetAddress>, domain: String, model: ResolveMethod, startTime: Long, endTime: Long) {
        MethodTracer.j(35947)
        var ips = ""
        // Each address is followed by a comma, which substringBeforeLast removes when posting. The
        // result is 1 only when the array was empty, and the version label is always "v4&v6".
        response.forEach { ips += "${it.hostAddress}," }
        val resolveResult = if (ips.isNullOrEmpty()) 1 else 0
        RDStatUtils.postEventDNSResolve(transactionId, resolveResult, domain, model.name, ips.substringBeforeLast(","), endTime - startTime, "", "v4&v6")
        MethodTracer.m(35947);
    }
}
