/*
 * A Serializable wrapper that carries a string-keyed map of address arrays as the DNSRESOLVE
 * broadcast extra.
 */
package com.dorvinia.cylavik.itnet.proxycheck

import java.io.Serializable
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

class DNSResolveMap : Serializable {
    var mHttpAppdnsMap: MutableMap<String, Array<InetAddress>> = ConcurrentHashMap()
}
