package com.braratix.dns

import java.net.InetAddress

/**
 * 域名解析入口。此处按系统解析器解析；解析失败抛出 UnknownHostException，与 okhttp3.Dns 的约定一致。
 */
object DnsManager {
    fun lookup(hostname: String): List<InetAddress> {
        return InetAddress.getAllByName(hostname).toList()
    }
}
