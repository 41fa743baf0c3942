/*
 * Callbacks for a quick gift button's send effect: started, finished, cancelled or failed, each
 * tagged with a requestID. The bodies are empty, so implementers override only the events they
 * need.
 */
package com.zentezo.bizarch.dolphin.gardator.quickgift

interface DolphinRoundQuickGiftButtonViewDelegate {
    fun sendGiftEffectDidStart(view: DolphinRoundQuickGiftButtonView, requestID: String) {

    }
    fun sendGiftEffectDidFinish(view: DolphinRoundQuickGiftButtonView, requestID: String) {

    }
    fun sendGiftEffectDidCancel(view: DolphinRoundQuickGiftButtonView, requestID: String) {

    }
    fun sendGiftEffectDidFail(view: DolphinRoundQuickGiftButtonView, requestID: String, error: Throwable?) {

    }
}
