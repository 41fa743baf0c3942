/*
 * Renders a two-person card for a MiteViaSuccessMessage, made of a background, an effect thumbnail
 * and two name-and-portrait slots. render skips any other content type and loads the images
 * through GlideImageLoader. It then orders the two people against the current session uid: the
 * other party goes on the left and the current user on the right. If the uid matches neither the
 * sender nor the receiver, the names and portraits keep what they showed before.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.MiteViaSuccessMessage
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatMiteViaSuccessMsgBinding
import io.rong.imlib.model.Message

class MiteViaSuccessMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = SocialViewChatMiteViaSuccessMsgBinding.inflate(LayoutInflater.from(context), this)

    fun render(message: Message) {
        if (message.content !is MiteViaSuccessMessage) return
        val datingMessage = message.content as MiteViaSuccessMessage

        // Null URLs are passed as empty strings, so the load calls are still made.
        GlideImageLoader.loadUrlImage(context, binding.ivDatingMsgBg, datingMessage.msgBg ?: "")
        GlideImageLoader.loadUrlImage(context, binding.ivDatingIcon, datingMessage.effectThumbnail ?: "")

        (SessionManager.getSessionHelper()).getSessionUid().let {
            if (it == datingMessage.senderUserId) {
                binding.leftName.text = datingMessage.receiverUserName
                // The target size is the portrait view's last measured size, which is 0 until the
                // view has gone through a measure pass.
                GlideImageLoader.loadPortrait(context, datingMessage.receiverPortrait ?: "", binding.ivLeftPortrait, binding.ivLeftPortrait.measuredWidth, binding.ivLeftPortrait.measuredHeight)
                binding.rightName.text = datingMessage.senderUserName
                GlideImageLoader.loadPortrait(context, datingMessage.senderPortrait ?: "", binding.ivRightPortrait, binding.ivRightPortrait.measuredWidth, binding.ivRightPortrait.measuredHeight)
            } else if (it == datingMessage.receiverUserId) {
                binding.leftName.text = datingMessage.senderUserName
                GlideImageLoader.loadPortrait(context, datingMessage.senderPortrait ?: "", binding.ivLeftPortrait, binding.ivLeftPortrait.measuredWidth, binding.ivLeftPortrait.measuredHeight)
                binding.rightName.text = datingMessage.receiverUserName
                GlideImageLoader.loadPortrait(context, datingMessage.receiverPortrait ?: "", binding.ivRightPortrait, binding.ivRightPortrait.measuredWidth, binding.ivRightPortrait.measuredHeight)
            }
        }
    }

}
