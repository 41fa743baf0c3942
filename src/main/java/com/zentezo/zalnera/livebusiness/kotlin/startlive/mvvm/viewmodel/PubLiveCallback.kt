/*
 * Bridges the publish-live network callback into an RxJava emitter. A success is pushed as one
 * onNext, and an error goes to the base handler first and then ends the stream.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel

import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import io.reactivex.ObservableEmitter

class PubLiveCallback(private val emitter: ObservableEmitter<ZalneRaBusiness.ResponsePPPubLive>) :
    NetResultCallback<ZalneRaBusiness.ResponsePPPubLive>() {

    override fun onSuccess(data: ZalneRaBusiness.ResponsePPPubLive) {
        emitter.onNext(data)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        emitter.onError(e)
    }
}
