/*
 * Turns a URL or a binary server response into InAddress entries. A response is a run of
 * big-endian sections, each a 2-byte count followed by that many 6-byte entries. Each entry is a
 * 4-byte IPv4 address and a 2-byte port. The getters skip whole sections by their counts to reach
 * the one they want. They then hand its offset to extract, which decodes the entries and appends
 * them to the caller's list with a type tag.
 */
package com.dorvinia.cylavik.itnet.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ITNetRecord
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.socket.network.util.NetUtil
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ITInAddressUtils {
    @JvmStatic
    fun getInAddressFromUrl(urlstr: String, tryHttpDns: Boolean): Array<InAddress>? {
        MethodTracer.j(14937)
        try {
            val url = URL(urlstr)
            var port = url.port
            // getPort gives -1 when the URL names no port, so any scheme then falls back to 80.
            if (port <= 0) port = 80
            val host = url.host
            val addrs = InAddress.parse2Addr(host, intArrayOf(port), tryHttpDns, null)
            MethodTracer.m(14937)
            return addrs
        } catch (e: Exception) {
            NetUtil.warn(NetUtil.logger, "getInAddressFromUrl,message is " + e.message)
        }
        MethodTracer.m(14937)
        return null
    }

    fun getDNSAddrList(list: MutableList<InAddress>, data: ByteArray) {
        MethodTracer.j(14940)
        val bb = ByteBuffer.wrap(data)
        bb.order(ByteOrder.BIG_ENDIAN)
        var off = 0
        // Skips one section: a count of 3 gives off = 3*6 = 18, then +2 for the count field lands
        // at 20, the start of the next section.
        off += bb.getShort(off) * 6
        off += 2
        off += bb.getShort(off) * 6
        off += 2
        extract(list, data, off, 2)
        MethodTracer.m(14940)
    }

    fun getHCAddrList(list: MutableList<InAddress>, data: ByteArray) {
        MethodTracer.j(14938)
        val bb = ByteBuffer.wrap(data)
        bb.order(ByteOrder.BIG_ENDIAN)
        var off = 0
        off += bb.getShort(off) * 6
        off += 2
        off += bb.getShort(off) * 6
        off += 2
        val ver = bb.getShort(off)
        off += 2
        // The app id is checked only when 4 bytes remain after the version; shorter data skips the
        // check. A mismatch returns with the list unchanged.
        if (off + 4 <= data.size) {
            val appid = bb.getInt(off)
            NetUtil.info(NetUtil.logger, "extract appid=$appid")
            if (appid != ITNetRecord.HEADER_APPID) {
                MethodTracer.m(14938)
                return
            }
        }
        // Decoding restarts at offset 0, so the first section is read, tagged type 1 and given the
        // version read above.
        extract(list, data, 0, 1, ver.toInt())
        MethodTracer.m(14938)
    }

    fun getUploadAddrList(list: MutableList<InAddress>, data: ByteArray) {
        MethodTracer.j(14939)
        val bb = ByteBuffer.wrap(data)
        bb.order(ByteOrder.BIG_ENDIAN)
        var off = 0
        off += bb.getShort(off) * 6
        off += 2
        extract(list, data, off, 1)
        MethodTracer.m(14939)
    }

    @JvmOverloads
    fun extract(list: MutableList<InAddress>, data: ByteArray, start: Int, type: Int, ver: Int = 4) {
        MethodTracer.j(14941)
        val bb = ByteBuffer.wrap(data)
        bb.order(ByteOrder.BIG_ENDIAN)
        bb.position(start)
        val size = bb.short.toInt()
        val addr = ByteArray(4)
        for (i in 0 until size) {
            // Only UnknownHostException is caught per entry. Data shorter than the count promises
            // throws BufferUnderflowException out of extract, and entries already added stay in
            // the list.
            bb[addr]
            val port = bb.short
            try {
                list.add(InAddress("", port.toInt(), type, InetAddress.getByAddress(addr), ver))
            } catch (e: UnknownHostException) {
                NetUtil.warn(NetUtil.logger, "unknown ip unit, check with server side please", e)
            }
        }
        MethodTracer.m(14941)
    }
}
