/*
 * Parses the raw push bytes once, in the constructor, through the subclass's parseData and keeps
 * the result that isValid logs and returns; parseData runs before the subclass's own fields are
 * initialized.
 */
package com.dorvinia.cylavik.itnet.network

import com.dorvinia.socket.network.util.NetUtil

abstract class BasePushModel constructor(data: ByteArray) : IPushInterface {

    private val mIsValid: Boolean

    override val isValid: Boolean
        get() {
            NetUtil.info(NetUtil.logger, "PushManager isValid   $mIsValid:  ,OPHopperModel: ${this.toString()}")
            return mIsValid
        }

    init {
        mIsValid = parseData(data)
    }

    abstract fun parseData(data: ByteArray): Boolean

}
