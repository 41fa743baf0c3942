package com.dorvinia.cylavik.itnet.services.coreservices.connpool

/**
 * The pool of validated long link connections: how many connections it holds (LongLink sets 1,
 * its one connection) and whether a validated connection is in it.
 */
object ValidStatus {

    @Volatile
    var connPoolSize: Int = 1

    @Volatile
    var connected: Boolean = false

    fun isPoolFull(): Boolean = connected

    fun isPoolEmpty(): Boolean = !connected
}
