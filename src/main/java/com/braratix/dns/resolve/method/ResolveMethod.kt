package com.braratix.dns.resolve.method

/**
 * Where a domain is resolved: the system resolver, a public DNS over HTTP or UDP, or a custom
 * record set by the app. The order follows the config's method numbers 0 to 5.
 */
enum class ResolveMethod {
    LOCAL,
    TENCENT_HTTP,
    GOOGLE_HTTP,
    GOOGLE_UDP,
    ALI_HTTP,
    ALI_UDP,
    CUSTOM;

    fun isHttpMethod(): Boolean = this == TENCENT_HTTP || this == GOOGLE_HTTP || this == ALI_HTTP

    fun isUDPMethod(): Boolean = this == GOOGLE_UDP || this == ALI_UDP

    fun isLocal(): Boolean = this == LOCAL
}
