/*
 * A push model for header op 0x7e03; its parseData accepts every payload without reading it.
 */
package com.dorvinia.cylavik.itnet.network

class RedirectionModel(data: ByteArray) : BasePushModel(data) {
    internal var PUSH_REDIRECT_DATA_LEN = 0
    override fun getHeaderOp(): Int {
        return 0x7e03
    }

    override fun parseData(data: ByteArray): Boolean {
        return true
    }
}
