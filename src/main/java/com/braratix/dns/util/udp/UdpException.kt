package com.braratix.dns.util.udp

import java.io.IOException

/**
 * IOException whose message is built as "domain: message"; it is open for subclassing.
 */
open class UdpException(domain: String, message: String) : IOException("$domain: $message")
