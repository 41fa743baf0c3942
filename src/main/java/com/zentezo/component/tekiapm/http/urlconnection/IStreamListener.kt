package com.zentezo.component.tekiapm.http.urlconnection

/** Told when an AopInputStream or AopOutputStream starts, completes or fails; sizes are in bytes. */
interface IStreamListener {
    fun onInputStreamStart()
    fun onInputStreamComplete(size: Long)
    fun onInputStreamError(size: Long, e: Exception)
    fun onOutputStreamStart()
    fun onOutputStreamComplete(size: Long)
    fun onOutputStreamError(size: Long, e: Exception)
}
