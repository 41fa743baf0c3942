/*
 * Shows or hides an entry point to the song menu, based on the card info's showSongMenuEntry flag.
 * When shown, it loads the user's avatar, hides itself on close, and opens the song menu screen
 * with the same info and user. Binding is lazy, so the layout inflates on the first render.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianCardInfoBean
import com.zentezo.heiye.social.chat.privacyChat.ui.activity.SocialChatPrivacyChatSongMenuActivity
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewSongMenuEntranceBinding

class SocialChatPrivacyChatSongMenuEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mViewBinding by lazy {
        SocialChatPrivacyChatViewSongMenuEntranceBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun renderData(info: SocialChatPrivacyChatMusicianCardInfoBean?, user: SimpleUser?) {
        // A null bean returns early and leaves the current visibility unchanged.
        info ?: return
        if (info.showSongMenuEntry) {
            // Visibility is restored here, so a view closed earlier reappears on the next render
            // that has the flag set.
            setVisible()
            GlideImageLoader.loadImage(
                context,
                user?.portrait?.thumbUrl.toString(),
                mViewBinding.ivAvatar
            )
            mViewBinding.viewClose.limitClick {
                // Closing only hides the view locally. Nothing is reported and the bean is not
                // changed.
                setGone()
            }
            mViewBinding.viewClickArea.limitClick {
                // The info and user from this render call are handed straight to the activity.
                SocialChatPrivacyChatSongMenuActivity.startActivity(context, info, user)
            }
        } else {
            setGone()
        }
    }

    companion object
}
