package com.dorvinia.cylavik.itnet.services.coreservices.connpool

/**
 * A long link router: the access point hosts and the ports to try on each, and the extra access
 * points found for them by DNS.
 */
class InAddrHost(
    val hosts: Array<String>,
    val ports: IntArray,
    val dnsExtra: DNSExtraInAddress,
)
