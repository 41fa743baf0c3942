package com.dorvinia.cylavik.itnet.proxycheck

import android.content.Intent
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil

/**
 * Tries each proxy once: connects and validates it, then tells the other processes the result of
 * each proxy (BroadCaseEvent.HCADDRESS) and how many proxies there are (BroadCaseEvent.PROXYSIZE).
 */
class ProxyConnResult {

    /** Returns how many proxies connected and validated. */
    suspend fun startConnect(proxies: Array<InAddress>): Int {
        val results = HashMap<ProxyConnectKey, ProxyConnectResult>()
        var valid = 0
        for (addr in proxies) {
            val conn = Connection(addr, CONNECT_TIMEOUT)
            val start = NetUtil.now()
            val ok = try {
                conn.connSocket() == 0 && conn.isValid
            } catch (e: Exception) {
                NetUtil.warn(NetUtil.logger, "proxy connect failed, addr=$addr", e)
                false
            } finally {
                conn.close()
            }
            if (ok) valid++
            val key = ProxyConnectKey(addr.addr.hostAddress, addr.port, addr.type, addr.host, addr.ver)
            results[key] = ProxyConnectResult(connTime = addr.connSocketTime, recvTime = NetUtil.now() - start, tokenStatus = ok)
        }
        val context = ApplicationUtils.getContext()
        context.sendBroadcast(Intent(BroadCaseEvent.HCADDRESS).putExtra(BroadCaseEvent.KEY, results))
        context.sendBroadcast(Intent(BroadCaseEvent.PROXYSIZE).putExtra(BroadCaseEvent.PROXYKEY, proxies.size))
        return valid
    }

    companion object {
        const val CONNECT_TIMEOUT = 10_000L
    }
}
