/*
 * Looks up a host through the platform resolver on a separate thread so the caller waits at most a
 * given number of milliseconds.
 */
package com.dorvinia.tcp.appdns

import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import com.dorvinia.socket.network.util.NetUtil
import java.net.InetAddress
import java.net.UnknownHostException

object DNSUtils {


    /**
     * 查询本地DNS
     */
    internal class LocalDnsQuery(private val hostname: String): Runnable {
        /**
         * Stays EMPTY_IP_LIST when the lookup fails or hasn't finished, and the caller then gets
         * that.
         */
        private var result: Array<InetAddress> = ITHttpUtils.EMPTY_IP_LIST

        /**
         * Synchronized set and get make the worker's write visible to the reading thread.
         */
        @Synchronized
        private fun set(addr: Array<InetAddress>) {
                result = addr
            }

        @Synchronized
        fun getResult(): Array<InetAddress> {
            return result

        }

        override fun run() {
            try {
                val addrs = InetAddress.getAllByName(hostname)
                set(addrs)
            } catch (e: UnknownHostException) {
                with(NetUtil) {
                    logger.warn("InetAddress.getAllByName failed", e)
                }
            }
        }
    }

    /**
     * 查询本地 DNS
     *
     */
    fun queryLocalDns(host: String, timeout: Int): Array<InetAddress> {
        with(NetUtil) {
            logger.info("queryLocalDns InetAddress.getAllByName host=${host}")
        }
        val query = LocalDnsQuery(host)
            val thread = Thread(query)
            try {
                thread.start()
                // After timeout ms join returns while the lookup may still run, and a later result
                // is not returned. A timeout of 0 waits without limit.
                thread.join(timeout.toLong())
                with(NetUtil) {
                    logger.info("queryLocalDns End, host=${host},ip=${query.getResult()}")
                }
            } catch (e: Exception) {
                with(NetUtil) {
                    logger.info("queryLocalDns Error!host=${host}, errmsg=${e.message}")
                }
            }

        return query.getResult()
    }

}
