/*
 * Resolves a domain by sending one hand-built DNS query over UDP to a public resolver and reading
 * the A or AAAA answers of the reply. queryIPs picks the record type and server, and builds the
 * packet with query. It sends the packet and waits for one reply with exchange on the IO
 * dispatcher, then parse checks the id and walks the question and answer sections with skipName.
 * An exception is logged and whatever was parsed by then is returned; in every case a stat event
 * reports the outcome and the elapsed time.
 */
package com.braratix.dns.resolve.method

import com.braratix.dns.model.ResolveRecord
import com.braratix.dns.util.DNSResolveUtils
import com.braratix.dns.util.udp.UdpException
import com.dorvinia.socket.network.util.RDStatUtils
import com.zentezo.component.itnet.base.utils.LogUtils
import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UDP的解析: one plain DNS query (A, or AAAA when ipv6) to the method's public resolver on port 53;
 * the answers' TTLs are capped at 600 s, as over HTTP.
 */
class UDPResolve : IResolve {

    override suspend fun queryIPs(transactionId: String, domain: String, method: ResolveMethod, ipv6: Boolean): List<ResolveRecord> {
        // 28 is the AAAA record type and 1 is A.
        val type = if (ipv6) 28 else 1
        val server = if (method == ResolveMethod.ALI_UDP) ALI_SERVER else GOOGLE_SERVER
        val startTime = System.currentTimeMillis()
        var err = ""
        // Stays 1 when the exchange or the parse throws, so only a reply whose response code is 0
        // is reported as a success.
        var rcode = 1
        val recList = mutableListOf<ResolveRecord>()
        try {
            // A random 16-bit id from 0 to 65535; parse rejects a reply that carries any other id.
            val id = Random.nextInt(0x10000)
            val response = withContext(Dispatchers.IO) { exchange(server, query(id, domain, type)) }
            rcode = parse(id, response, domain, method, recList)
        } catch (e: Exception) {
            err = e.message ?: e.toString()
            LogUtils.error(TAG, "queryIPs() error : server=$server, domain=$domain, msg=$err")
        }
        val dnsMethod = if (method == ResolveMethod.ALI_UDP) "ALI.UDP" else "GOOGLE.UDP"
        RDStatUtils.postEventDNSResolve(transactionId, if (rcode == 0) 0 else 1, domain, dnsMethod,
            recList.joinToString(",") { it.ip }, System.currentTimeMillis() - startTime, err,
            RDStatUtils.ipv6Version(ipv6))
        LogUtils.info(TAG, "queryIPs() domain=$domain, method=$method, recList=$recList")
        return recList
    }

    private fun query(id: Int, domain: String, type: Int): ByteArray {
        val out = ByteArrayOutputStream()
        // header: id, flags (recursion desired), one question, no other records
        out.write(byteArrayOf((id shr 8).toByte(), id.toByte(), 1, 0, 0, 1, 0, 0, 0, 0, 0, 0))
        // Each label is written as a length byte and then its ASCII bytes, so "example.com."
        // becomes 7 "example" 3 "com".
        for (label in domain.trimEnd('.').split('.')) {
            val bytes = label.toByteArray(Charsets.US_ASCII)
            out.write(bytes.size)
            out.write(bytes)
        }
        // The zero length ends the name, then come QTYPE as two bytes (both 1 and 28 fit in the
        // low byte) and QCLASS 1, the Internet class.
        out.write(byteArrayOf(0, 0, type.toByte(), 0, 1))
        return out.toByteArray()
    }

    private fun exchange(server: String, query: ByteArray): ByteArray {
        DatagramSocket().use { socket ->
            socket.soTimeout = DNSResolveUtils.DEFAULT_TIMEOUT.toInt()
            socket.send(DatagramPacket(query, query.size, InetSocketAddress(server, 53)))
            val buf = ByteArray(1500)
            val packet = DatagramPacket(buf, buf.size)
            // Blocks until the socket timeout; a timeout throws and is caught in queryIPs.
            socket.receive(packet)
            return buf.copyOf(packet.length)
        }
    }

    /** Adds the A/AAAA answers to recList and returns the response code. */
    private fun parse(id: Int, data: ByteArray, domain: String, method: ResolveMethod, recList: MutableList<ResolveRecord>): Int {
        val buf = ByteBuffer.wrap(data)
        // Masking makes the id unsigned, so the bytes 0x9C 0x40 compare as 40000 rather than
        // -25536.
        if (buf.short.toInt() and 0xFFFF != id) throw UdpException(domain, "response id does not match")
        // RCODE is the low four bits of the flags word.
        val rcode = buf.short.toInt() and 0xF
        val qdCount = buf.short.toInt() and 0xFFFF
        val anCount = buf.short.toInt() and 0xFFFF
        // Skips the authority and additional counts to the end of the 12-byte header.
        buf.position(12)
        // Each question is a name followed by 4 bytes of type and class.
        repeat(qdCount) { skipName(buf); buf.position(buf.position() + 4) }
        repeat(anCount) {
            skipName(buf)
            val type = buf.short.toInt() and 0xFFFF
            buf.short
            val ttl = buf.int.toLong() and 0xFFFFFFFFL
            val length = buf.short.toInt() and 0xFFFF
            val rdata = ByteArray(length)
            buf.get(rdata)
            // Other answers, such as CNAME, are skipped, but their data was read already, so the
            // buffer stays on the next record.
            if ((type == 1 && length == 4) || (type == 28 && length == 16)) {
                val ip = InetAddress.getByAddress(rdata).hostAddress ?: return@repeat
                recList.add(ResolveRecord(domain, ip, type, minOf(ttl, 600L), method, ResolveRecord.WEIGHT_UDP, System.currentTimeMillis()))
            }
        }
        return rcode
    }

    private fun skipName(buf: ByteBuffer) {
        while (true) {
            val len = buf.get().toInt() and 0xFF
            when {
                len == 0 -> return
                // Both top bits set mark a two-byte compression pointer, which always ends the
                // name.
                len and 0xC0 == 0xC0 -> { buf.get(); return }
                else -> buf.position(buf.position() + len)
            }
        }
    }

    companion object {
        private const val TAG = "ITNET_DNS.UDPResolve"
        private const val GOOGLE_SERVER = "8.8.8.8"
        private const val ALI_SERVER = "223.5.5.5"
    }
}
