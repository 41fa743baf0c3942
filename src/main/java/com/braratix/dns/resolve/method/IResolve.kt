/*
 * Contract for resolving a domain's IP records, choosing method and IPv6, per transaction.
 */
package com.braratix.dns.resolve.method

import com.braratix.dns.model.ResolveRecord

interface IResolve {
    suspend fun queryIPs(
            transactionId: String,
            domain: String,
            method: ResolveMethod,
            ipv6: Boolean
    ): List<ResolveRecord>
}
