/*
 * A web socket handle: sends text, bytes, a Message or tagged text, each returning a Boolean.
 */
package com.zentezo.component.net.xquic.listener

import com.zentezo.component.net.xquic.quic.Message

interface  XWebSocket {

    fun send(text: String):Boolean

    fun send(byteArray: ByteArray):Boolean

    fun close(code: Int, reason: String?)

    fun send(message: Message):Boolean

    fun cancel()

    fun isClose():Boolean

    fun send(text: String,tag: String):Boolean

}
