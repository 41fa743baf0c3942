/*
 * Turns a ResponseGiveDressUp that arrives from an Rx stream into calls on the caller's callbacks.
 * A response counts as a success only when rcode is present and zero, and the caller then gets a
 * LiveRoomGiftSendGiftSendDecorationBizModel. Any other response passes its rcode to
 * errorCallBack, and a failed stream passes -1.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftSendDecorationBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseGiveDressUp
import app.disposable.DisposableGroup
import app.rx.util.CallbackObserver

internal class DecorationRxCallback(
    disposableGroup: DisposableGroup,
    private val successCallBack: ((LiveRoomGiftSendGiftSendDecorationBizModel) -> Unit)?,
    private val errorCallBack: ((Int) -> Unit)?
) : CallbackObserver<ResponseGiveDressUp>(
    disposableGroup
) {
    override fun onSuccess(response: ResponseGiveDressUp) {
        // The server prompt is shown before rcode is checked, so the user sees it on both success
        // and failure.
        PromptUtil.getInstance().showPromptSimple(response.prompt)
        if (response.hasRcode() && response.rcode == 0) {
            successCallBack?.invoke(LiveRoomGiftSendGiftSendDecorationBizModel.from(response))
        } else {
            errorCallBack?.invoke(response.rcode)
        }
        LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().info(
            "LiveRoomGiftSendGiftSendDecorationService",
            "sendDecorationGift",
            "rCode = ${response.rcode}"
        )
    }

    override fun onError(throwable: Throwable) {
        // The base handling runs first. The error is then logged, and the caller is told last.
        super.onError(throwable)
        LiveRoomGiftSendGiftLogUtil.getSendDecorationLogProvider().error(
            "LiveRoomGiftSendGiftSendDecorationService",
            "sendDecorationGift",
            "error = ${throwable.message}"
        )
        // -1 marks a failure in which no response was decoded, so there was no server rcode to
        // pass on.
        errorCallBack?.invoke(-1)
    }
}
