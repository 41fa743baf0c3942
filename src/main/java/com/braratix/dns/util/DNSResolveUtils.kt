package com.braratix.dns.util

/**
 * Settings the resolvers share.
 */
object DNSResolveUtils {
    /** Time a resolver may take for one domain, in ms. */
    const val DEFAULT_TIMEOUT = 5_000L

    /** The dns type name of answers from the Tencent resolver. */
    const val TENCENT = "TENCENT"
}
