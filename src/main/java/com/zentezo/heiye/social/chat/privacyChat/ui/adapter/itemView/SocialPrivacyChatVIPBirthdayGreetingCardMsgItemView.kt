/*
 * Renders a VIP birthday greeting-card chat message as a tappable card. `bind` stores the message,
 * fills the title with the receiver's name, loads the background image and reports one exposure. A
 * throttled click on the root reads the stored message at tap time, posts an effect event for it
 * and reports the click. Because the click uses whatever message was bound last, `bind` must run
 * before taps do anything.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialPrivacyChatVIPBirthdayGreetingCardMessage
import com.zentezo.heiye.social.chat.privacyChat.event.SocialPrivacyChatVIPBirthdayGreetingCardEffectEvent
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.lanvoTix.SocialPrivacyChatMessageListLanvoTixService
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding

class SocialPrivacyChatVIPBirthdayGreetingCardMsgItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated lazily with attach-to-parent true, so it becomes this FrameLayout's
     * child. The `init` block touches it first, which forces inflation at construction.
     */
    private val mBinding =
        lazy {
            SocialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }

    private fun getMBinding() = mBinding.value

    private var message: SocialPrivacyChatVIPBirthdayGreetingCardMessage? = null
    private var exposureReported = false
    /**
     * Fixed 236×200 dp target size handed to the image loader on every bind. Nothing in this class
     * changes it.
     */
    private var imageWidth = 236.dp
    private var imageHeight = 200.dp

    init {
        // `limitClick` throttles taps. When no message is bound, or null was bound last, a tap
        // does nothing.
        getMBinding().root.limitClick {
            message?.let {
                // The event is posted before the click is reported, and both only happen for a
                // non-null message.
                SocialPrivacyChatVIPBirthdayGreetingCardEffectEvent.post(it)
                SocialPrivacyChatMessageListLanvoTixService.get().reportPrivacyChatVIPGreetingCardMessageAppClick()
            }
        }
    }

    fun bind(messageContent: SocialPrivacyChatVIPBirthdayGreetingCardMessage?) {
        // The message is assigned before the null check. Binding null therefore clears the
        // previous message, so later taps are ignored.
        this.message = messageContent
        messageContent ?: return
        // A null `receiverUserName` becomes an empty string, so the format argument is never null.
        getMBinding().tvTitle.text = context.string(R.string.social_chat_privacy_chat_message_vip_geeting_card_message_title, messageContent.receiverUserName ?: "")
        GlideImageLoader.loadImageInternal(
            context,
            messageContent.backgroundURL,
            getMBinding().ivBackground,
            false,
            imageWidth,
            imageHeight,
            0,
            0
        )
        // exposure is reported only once per view
        if (!exposureReported) {
            // The flag is set before reporting and never reset, so rebinding this view to another
            // message sends no further exposure.
            exposureReported = true
            SocialPrivacyChatMessageListLanvoTixService.get().reportPrivacyChatVIPGreetingCardMessageElementExposure()
        }
    }

    companion object
}
