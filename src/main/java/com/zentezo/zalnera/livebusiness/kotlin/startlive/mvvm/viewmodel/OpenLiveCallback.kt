package com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel

import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import io.reactivex.ObservableEmitter

/**
 * Only success is forwarded. On failure the emitter gets neither a value nor an error.
 */
class OpenLiveCallback(private val emitter: ObservableEmitter<ZalneRaBusiness.ResponsePPOpenLive>) :
    NetResultCallback<ZalneRaBusiness.ResponsePPOpenLive>() {

    override fun onSuccess(data: ZalneRaBusiness.ResponsePPOpenLive) {
        emitter.onNext(data)
    }
}
