package com.braratix.dns

import java.net.InetAddress
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 域名解析入口。此处按系统解析器解析；解析失败抛出 UnknownHostException，与 okhttp3.Dns 的约定一致。
 */
object DnsManager {
    /** Where the DNS module runs its queries: on the IO dispatcher, one failure not cancelling the rest. */
    val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    fun lookup(hostname: String): List<InetAddress> {
        return InetAddress.getAllByName(hostname).toList()
    }
}
