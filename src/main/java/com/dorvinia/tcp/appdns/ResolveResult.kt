/*
 * Holds one host's resolve outcome, status, elapsed time and DNS source.
 */
package com.dorvinia.tcp.appdns

data class ResolveResult(
    var host: String, var resolveType: Int, var resolveStatus: Int = 0,
    var resolveTime: Long = 0, var dnsType: String
)
