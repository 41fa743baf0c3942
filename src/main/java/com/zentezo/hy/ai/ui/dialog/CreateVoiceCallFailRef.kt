/*
 * Acts as a bound function reference of type (Int) -> Unit over a dialog receiver, and its invoke
 * forwards the integer to AiVoiceCallOrderSureDialog.onVoiceCallFailed with that receiver.
 */
package com.zentezo.hy.ai.ui.dialog

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateVoiceCallFailRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    AiVoiceCallOrderSureDialog::class.java,
    "createVoiceCallFail",
    "createVoiceCallFail(I)V",
    0
), (Int) -> Unit {

    override fun invoke(p1: Int) =
        AiVoiceCallOrderSureDialog.onVoiceCallFailed(receiver as AiVoiceCallOrderSureDialog, p1)
}
