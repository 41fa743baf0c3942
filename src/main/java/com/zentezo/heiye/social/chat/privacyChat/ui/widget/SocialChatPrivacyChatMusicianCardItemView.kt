/*
 * Four setters fill separate parts of the inflated card, so they can be called in any order, and
 * each leaves the parts it does not touch unchanged. setMusician sends its two text rows through
 * showRow and its two image URLs through playImage. Both helpers hide their views when the string
 * is empty. setMediaList filters the media and hides the strip when nothing is left. setMediaInfo
 * only ever turns the voice views on.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianCardInfoBean
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.ui.widget.convenientbanner.bean.CommonMediaInfo
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.ChatCardMedialAdapter
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatPrivacyChatMusicianCardBinding
import effect2.EffectState

/**
 * The musician's card at the top of a private chat: avatar and name, the honor and song rows, the
 * style medal and certification label, the voice record and the pictures and videos.
 */
class SocialChatPrivacyChatMusicianCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToParent set to true, the inflated layout is added as this FrameLayout's child,
     * so every card view sits one level below this view.
     */
    private val binding = SocialViewChatPrivacyChatMusicianCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSimpleUser(user: SimpleUser?) {
        if (user == null) {
            // A null user returns at once and leaves whatever name and avatar were shown before.
            return
        }
        binding.tvNickname.text = user.name
        // The avatar loads only when both portrait and originUrl are non-null; otherwise the
        // previous image stays.
        user.portrait?.originUrl?.let {
            LZImageLoader.getInstance().displayImage(it, binding.ivAvatar)
        }
    }

    fun setMusician(musician: SocialChatPrivacyChatMusicianCardInfoBean) {
        showRow(musician.honorText, binding.tvHonorDesc, binding.tvHonor, binding.viewHonorIcon)
        showRow(musician.songNamesPreview, binding.tvSongDesc, binding.tvSong, binding.viewSongIcon)
        playImage(musician.styleMedalURL, binding.musicianHyEffectView)
        playImage(musician.certificationLabel, binding.labelHyEffectView)
    }

    fun setMediaInfo(mediaInfo: CommonMediaInfo) {
        // No method here sets these three views back to GONE, so the voice line stays shown once
        // it has been set.
        binding.voiceLine.visibility = View.VISIBLE
        binding.viewVoiceIcon.visibility = View.VISIBLE
        binding.tvVoiceDesc.visibility = View.VISIBLE
        binding.voiceLine.bindMedia(mediaInfo)
    }

    fun setMediaList(medias: List<PlayerCommonMedia>?) {
        // Only pictures and videos are shown
        val shown = medias?.filter { it.isVedio() || it.isPicture() }.orEmpty()
        // Null input and a list with no picture or video both end here. For example, three items
        // of which only one is a picture leave one item, and the strip is shown.
        if (shown.isEmpty()) {
            binding.photoList.visibility = View.GONE
            return
        }
        binding.photoList.visibility = View.VISIBLE
        // Each call installs a new layout manager and a new adapter over a fresh mutable copy of
        // the filtered list.
        binding.photoList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.photoList.adapter = ChatCardMedialAdapter(shown.toMutableList())
    }

    private fun showRow(text: String, desc: android.widget.TextView, title: View, icon: View) {
        // The description, title and icon share one visibility: empty text hides all three, and
        // any other text shows them.
        val visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        desc.text = text
        desc.visibility = visibility
        title.visibility = visibility
        icon.visibility = visibility
    }

    private fun playImage(url: String, view: com.zentezo.hy.effect.ui.widget.HYEffectView) {
        // An empty URL hides the effect view; any other URL shows it and plays that URL as an
        // EffectState.
        if (url.isEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.playAnim(EffectState(url))
    }
}
