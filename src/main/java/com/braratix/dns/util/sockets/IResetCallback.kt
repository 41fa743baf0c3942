/*
 * Single-method reset callback; as a fun interface, a lambda can implement it.
 */
package com.braratix.dns.util.sockets

/**
 * 重置回调
 */
fun interface IResetCallback {
    fun onReset()
}
