/*
 * Bridges the open-live network callback into an RxJava emitter. A success is pushed as one
 * onNext, and an error goes to the base handler first and then ends the stream.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel

import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import io.reactivex.ObservableEmitter

class OpenLiveCallback(private val emitter: ObservableEmitter<ZalneRaBusiness.ResponsePPOpenLive>) :
    NetResultCallback<ZalneRaBusiness.ResponsePPOpenLive>() {

    override fun onSuccess(data: ZalneRaBusiness.ResponsePPOpenLive) {
        emitter.onNext(data)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        emitter.onError(e)
    }
}
