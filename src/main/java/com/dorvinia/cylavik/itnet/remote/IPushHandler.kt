/*
 * Contract for consuming a PushMessage2 delivered to process.
 */
package com.dorvinia.cylavik.itnet.remote

interface IPushHandler {

    fun process(message: PushMessage2)

}
