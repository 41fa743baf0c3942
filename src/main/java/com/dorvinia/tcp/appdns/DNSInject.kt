/*
 * Runs DNS lookups through resolver classes found by name at run time, so nothing here links to
 * them directly. dndResolve maps the enum to one class, calls its queryIPs by reflection, and
 * turns any failure into empty results; hasInjectDNS just checks that the module's interface
 * loads.
 */
package com.dorvinia.tcp.appdns

import com.braratix.dns.model.Record
import com.braratix.dns.util.DNSResolveUtils
import com.dorvinia.socket.network.util.NetUtil

import java.net.InetAddress

object DNSInject {

    enum class ResolveType {
        LOCAL,
        DNSPOD,
        PUBLICDNS,
        GOOGLEDNS,
        TELECOM
    }

    /**
     * 利用反射做一次 DNS 解析
     * 返回 Triple：String[]、Record[]、InetAddress[]
     * 失败时返回三个空数组
     */
    fun dndResolve(
        type: ResolveType,
        domain: String,
        timeout: Long = DNSResolveUtils.DEFAULT_TIMEOUT,
    ): Triple<Array<String>, Array<Record>, Array<InetAddress>> {
        return try {
            val clazz = when (type) {
                ResolveType.DNSPOD ->
                    Class.forName("com.braratix.dns.impl.PodResolver")
                ResolveType.PUBLICDNS ->
                    Class.forName("com.braratix.dns.impl.PublicDnsResolve")
                ResolveType.GOOGLEDNS ->
                    Class.forName("com.braratix.dns.impl.GoogleDnsResolve")
                ResolveType.TELECOM ->
                    Class.forName("com.braratix.dns.impl.TelecomDnsResolve")
                ResolveType.LOCAL ->
                    Class.forName("com.braratix.dns.impl.LocalResolve")
            }
            // Long::class.java is the primitive long type, so queryIPs must take (String, long);
            // newInstance also needs a no-argument constructor.
            val method = clazz.getDeclaredMethod(
                "queryIPs",
                String::class.java,
                Long::class.java
            )
            method.isAccessible = true
            method.invoke(clazz.newInstance(), domain, timeout) as Triple<Array<String>, Array<Record>, Array<InetAddress>>
        } catch (e: Exception) {
            // Any Exception, from a missing class or method to a failure inside queryIPs or a
            // wrong return type, yields three empty arrays.
            Triple<Array<String>, Array<Record>, Array<InetAddress>>(arrayOf(), arrayOf(), arrayOf())
        }
    }

    /**
     * 是否加载了 dns 模块
     * */
    fun hasInjectDNS(): Boolean {
        return try {
            Class.forName("com.braratix.dns.dnsinterface.IResolverable")
            NetUtil.info(NetUtil.logger, " Dns组件加载进来了")
            true
        } catch (e: Exception) {
            // A ClassNotFoundException here means the module is absent.
            false
        }
    }
}
