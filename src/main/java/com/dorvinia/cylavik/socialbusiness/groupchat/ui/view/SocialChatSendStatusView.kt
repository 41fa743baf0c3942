/*
 * Shows the send state of an outgoing chat message and offers a resend tap target when sending
 * failed. updateStatus picks what is visible: a progress indicator while sending, the failure view
 * on failure, and nothing otherwise. A tap on the failure view calls whatever callback was set
 * through setOnReSendCallBack or mCallBack.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zentezo.heiye.hychat.chat.model.HYChatMessageStatus
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatViewSendStatusBinding

class SocialChatSendStatusView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = -1) : LinearLayout(context, attributeSet, defStyle) {

    private var binding: SocialChatViewSendStatusBinding =
            SocialChatViewSendStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resend action. It is read when the click happens, so it can be set or replaced after
     * construction.
     */
    var mCallBack: (() -> Unit)? = null


    init {

        // The listener is attached once, at construction. It does nothing while mCallBack is null.
        binding.tvSendStateFail.limitClick {
            mCallBack?.invoke()
        }
    }

    fun updateStatus(state: HYChatMessageStatus?) {
        // The loading indicator and the failure view never show at the same time.
        when (state) {
            HYChatMessageStatus.SENDING -> {

                this.setVisible()

                binding.pbSendStateLoading.setVisible()
                binding.tvSendStateFail.setGone()
            }
            HYChatMessageStatus.FAILED -> {

                this.setVisible()

                binding.pbSendStateLoading.setGone()
                binding.tvSendStateFail.setVisible()

            }
            else -> {
                // A null state or any state other than SENDING and FAILED hides the whole view,
                // not just its children.
                this.setGone()

            }
        }
    }

    fun setOnReSendCallBack(block: (() -> Unit)?) {
        mCallBack = block
    }


}
