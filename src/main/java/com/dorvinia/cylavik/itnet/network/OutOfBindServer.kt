/*
 * Exception carrying a type and a duration, both shown in its message.
 */
package com.dorvinia.cylavik.itnet.network

class OutOfBindServer(var mType: Int, var mDurtion: Int) : Exception() {

    override val message: String
        get() = "server out of bind:$mType,$mDurtion"
}
