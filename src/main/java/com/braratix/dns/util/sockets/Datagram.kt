/*
 * Defines MAX_DATAGRAM_SIZE, 0xffff, visible only inside this module.
 */
package com.braratix.dns.util.sockets

internal const val MAX_DATAGRAM_SIZE = 0xffff
