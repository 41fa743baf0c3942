package com.braratix.dns.resolve.method

import com.braratix.dns.model.ResolveRecord

/**
 * The resolver of a method that none of the others handles: it finds nothing.
 */
class EmptyResolve : IResolve {
    override suspend fun queryIPs(transactionId: String, domain: String, method: ResolveMethod, ipv6: Boolean): List<ResolveRecord> =
        emptyList()
}
