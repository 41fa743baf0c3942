/*
 * Turns the publish-live response into the open-live request, or into an error. Any prompt in the
 * response becomes an error with the prompt message, whatever the rcode. Only rcode 0 with no
 * prompt goes on to open the live with the published live id.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel.StartLiveProfileViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class PublishResultMapper(private val model: StartLiveProfileViewModel) :
    Function<ZalneRaBusiness.ResponsePPPubLive, Observable<ZalneRaBusiness.ResponsePPOpenLive>> {

    override fun apply(it: ZalneRaBusiness.ResponsePPPubLive): Observable<ZalneRaBusiness.ResponsePPOpenLive> {
        // For a non-zero rcode without a prompt, a fixed retry message is used as the error text.
        return if (it.rcode == 0) {
            if (it.hasPrompt()) Observable.error(RuntimeException(it.prompt.msg))
            else model.requestPPOpenLive(it.live.id)
        } else {
            if (it.hasPrompt()) Observable.error(RuntimeException(it.prompt.msg))
            else Observable.error(RuntimeException("开启失败，请重试"))
        }
    }

}
