/*
 * A ConstraintLayout that inflates its own binding and shows one music club message. The text goes
 * into a text view and the avatar is loaded into the cover image with Glide. Tapping the root
 * opens the message's jump link and reports the click with the current channel and live ids.
 */
package com.zentezo.hy.live.component.roomChat.musicClub.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomChat.musicClub.network.model.LiveRoomChatMusicClubMessageBizModel
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomChatMusicClubViewMessageBinding

class LiveRoomChatMusicClubMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LiveRoomChatMusicClubViewMessageBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun renderData(messageInfo: LiveRoomChatMusicClubMessageBizModel?) {
        // A null model returns without changes, so the text, image and click handler from an
        // earlier call stay in place.
        if (messageInfo != null) {
            binding.tvMessageContent.text = messageInfo.messageContent
            GlideImageLoader.loadImage(
                context, messageInfo.musicClubAvatar,
                binding.cover
            )
            binding.root.limitClick {
                messageInfo.action.goAction(context)
                // The channel and live ids are read from LivePlayerHelper when the tap happens,
                // not when the view is rendered.
                LiveLanvoTixServiceManager.get().getRoomChatService().reportMusicClubMessageAppClick(
                    LivePlayerHelper.instance.channelId, LivePlayerHelper.instance.liveId
                )
            }
        }


    }
}
