/*
 * Shows a two-portrait relation badge: the left portrait is always loaded from the current user's
 * info, while the right portrait and the success button image are set only when buddy info exists.
 * Tapping the view dispatches the relation's action with the target user id and an "im" source, so
 * renderBuddyInfo must run before the click does anything.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatBuddyRelationInfoBizModel
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewBuddyRelationBinding

class SocialChatPrivacyChatCPRelationView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's children live directly inside this
     * ConstraintLayout.
     */
    val binding = SocialChatPrivacyChatViewBuddyRelationBinding.inflate(LayoutInflater.from(context), this)

    fun renderBuddyInfo(targetUserId: Long, relationInfo: SocialChatPrivacyChatBuddyRelationInfoBizModel?) {
        MethodTracer.i(19862)
        // Without buddy info the button image and right portrait are left as they were.
        if (relationInfo?.buddyInfo != null) {
            binding.ivRelationButton.setImageResource(R.drawable.social_chat_privacy_chat_bg_buddy_relation_success)
            GlideImageLoader.loadImage(context, relationInfo.buddyInfo?.portrait, binding.ivPortraitRight)
        }
        // Runs even when relationInfo is null, passing a null portrait to the loader.
        GlideImageLoader.loadImage(context, relationInfo?.mySelfInfo?.portrait, binding.ivPortraitLeft)
        // The click handler is registered on each render and captures this call's targetUserId and
        // relationInfo.
        limitClick {
            MethodTracer.i(19860)
            // The action is dispatched even when absent; goAction handles a null receiver
            relationInfo?.action.goAction(
                context,
                hashMapOf(
                    "targetUserId" to targetUserId.toString(),
                    "source" to "im"
                ),
                null
            )
            // The exit marker's number matches the entry marker above, pairing the click trace.
            MethodTracer.o(19860)
        }
        MethodTracer.o(19862)
    }

}
