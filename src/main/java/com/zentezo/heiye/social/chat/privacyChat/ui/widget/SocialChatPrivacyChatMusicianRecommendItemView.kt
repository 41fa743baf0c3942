/*
 * Renders a musician recommendation card in a private chat and lets the user preview the
 * musician's audio. renderData binds a SocialChatPrivacyChatMusicianInfoBean to the avatar, the
 * text fields, a row of labels and an audio button, and wires two click handlers: one reports and
 * toggles playback, the other reports and runs the card's action. Playback goes through the shared
 * CommonAudioControlManager and is keyed by a hash of msgId, userId and audioURL. The isPlaying
 * flag and the play or pause icon are rebuilt from that manager on every bind, so a rebound card
 * shows the right state.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianInfoBean
import com.zentezo.heiye.social.chat.privacyChat.lanvoTix.SocialChatPrivacyChatLanvoTixService
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.manager.CommonAudioControlManager
import com.zentezo.hy.view.multiIcon.bean.HYViewMultiIconLabelInfoBean
import com.zentezo.hy.view.multiIcon.bean.HYViewMultiIconTextLabelInfoBean
import com.zentezo.hy.view.multiIcon.bean.HYViewMultiIconUrlLabelInfoBean
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatItemViewMusicianRecommendBinding
import shape.ShapeUtils

class SocialChatPrivacyChatMusicianRecommendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view on first access, which is the first
     * renderData call with a non-null bean; a null bean leaves the view empty.
     */
    private val viewBindingLazy = lazy {
        SocialChatPrivacyChatItemViewMusicianRecommendBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private val mViewBinding: SocialChatPrivacyChatItemViewMusicianRecommendBinding by viewBindingLazy

    private var isPlaying: Boolean = false
    /**
     * Built once per view at construction and reapplied to viewBlock on each bind.
     */
    private var backgroundDrawable: Drawable? = ShapeUtils.getShape(0)
        .cornerRadius(8f)
        .solidColor(R.color.standard_white_60)
        .build()

    /**
     * Exceptions thrown inside the block are caught by runCatching and discarded, so a failing
     * bind leaves the card only partly filled and does not crash the caller.
     */
    fun renderData(info: SocialChatPrivacyChatMusicianInfoBean?, msgId: Int) {
        info?.runCatching {
            mViewBinding.viewBlock.background = backgroundDrawable
            if (ModuleServiceUtil.LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()) {
                GlideImageLoader.loadUrlWithSize(
                    context,
                    mViewBinding.civAvatar,
                    info.avatarURL,
                    40.dp,
                    40.dp
                )
            } else {
                GlideImageLoader.loadImage(context, info.avatarURL, mViewBinding.civAvatar)
            }
            mViewBinding.tvName.text = info.name
            mViewBinding.tvAward.text = info.introduction
            mViewBinding.tvWork.text = info.work
            // Without audio, the button is hidden and tvWork stretches to viewBlock's end with a
            // 10dp margin. Otherwise tvWork ends at the button's start with no margin.
            if (info.audioURL.isEmpty()) {
                mViewBinding.viewAudio.setGone()
                (mViewBinding.tvWork.layoutParams as? LayoutParams)?.apply {
                    endToEnd =
                        mViewBinding.viewBlock.id
                    marginEnd = 10.dp
                }
            } else {
                mViewBinding.viewAudio.setVisible()
                (mViewBinding.tvWork.layoutParams as? LayoutParams)?.apply {
                    endToStart = mViewBinding.viewAudio.id
                    marginEnd = 0.dp
                }
            }
            // Key that identifies this card's audio in the shared player
            val hashID = "$msgId$userId$audioURL".hashCode()
            // Checks whether the shared player's current clip is this card's, for example the key
            // of the string "512a.mp3" for msgId 5, userId 12 and audioURL "a.mp3". It must use
            // the same formula as controlAudio to match.
            if (CommonAudioControlManager.get().isCurrent(hashID)) {
                isPlaying = true
                mViewBinding.viewAudio.setImageResource(R.drawable.social_chat_privacy_chat_ic_musician_recommend_pause)
                // Hands the manager a callback that resets this view through stopAudio, so a
                // rebound card can still return to the play icon.
                CommonAudioControlManager.get()
                    .replaceCallback {
                        stopAudio()
                    }
            } else {
                // Resets state left over from any earlier bind of this view.
                isPlaying = false
                mViewBinding.viewAudio.setImageResource(R.drawable.social_chat_privacy_chat_ic_musician_recommend_play)
            }
            // Click listeners are set again on every bind, so each one uses the latest info and
            // msgId.
            mViewBinding.viewAudioArea.limitClick {
                SocialChatPrivacyChatLanvoTixService.get()
                    .reportMusicianRecommendPlayAudioAppClick(info.userId)
                controlAudio(
                    info.audioURL,
                    info.userId,
                    msgId
                )
            }
            this@SocialChatPrivacyChatMusicianRecommendItemView.limitClick {
                SocialChatPrivacyChatLanvoTixService.get()
                    .reportMusicianRecommendAnchorCardAppClick(info.userId)
                info.action.goAction(context)
            }
            renderLabels(info)
        }
    }

    /**
     * Toggles playback using the local isPlaying flag. Stopping resets the whole shared player.
     * Starting registers this card's key and a completion callback.
     */
    private fun controlAudio(audioURL: String, userId: Long, msgId: Int) {
        // Guard for an empty URL. The button is hidden in that case, but this keeps the method
        // from playing nothing.
        if (audioURL.isEmpty()) return
        if (isPlaying) {
            isPlaying = false
            mViewBinding.viewAudio.setImageResource(R.drawable.social_chat_privacy_chat_ic_musician_recommend_play)
            CommonAudioControlManager.get().stopAndReset()
        } else {
            isPlaying = true
            mViewBinding.viewAudio.setImageResource(R.drawable.social_chat_privacy_chat_ic_musician_recommend_pause)
            val hashID = "$msgId$userId$audioURL".hashCode()
            CommonAudioControlManager.get().play(context, audioURL, currentRequesId = hashID) { finished ->
                if (finished) {
                    stopAudio()
                }
            }
        }
    }

    /**
     * Shared reset used by both the completion callback and the callback swapped in by renderData.
     * It sets the flag, the icon and the player back to idle together.
     */
    private fun stopAudio() {
        isPlaying = false
        mViewBinding.viewAudio.setImageResource(R.drawable.social_chat_privacy_chat_ic_musician_recommend_play)
        CommonAudioControlManager.get().stopAndReset()
    }

    /**
     * Builds labels in a fixed order: the label image, then the medal image, then each non-empty
     * tag as text. Entries without an image URL and empty tags are skipped.
     */
    private fun renderLabels(info: SocialChatPrivacyChatMusicianInfoBean?) {
        info?.let {
            val labels = mutableListOf<HYViewMultiIconLabelInfoBean>()
            it.label?.let { label ->
                if (label.imageURL?.isNotEmpty() == true) {
                    labels.add(
                        HYViewMultiIconLabelInfoBean().apply {
                            // Type 1 goes with urlLabel and type 2 goes with textLabel, as the
                            // code pairs them.
                            type = 1
                            urlLabel = HYViewMultiIconUrlLabelInfoBean().apply {
                                url = it.label?.imageURL ?: ""
                                // A missing aspect falls back to 0.3f.
                                aspect = (it.label?.aspect?.toFloat() ?: 0.3f)
                            }
                        }
                    )
                }
            }
            it.medal?.let { medal ->
                if ((medal.imageURL?.isNotEmpty() == true)) {
                    labels.add(
                        HYViewMultiIconLabelInfoBean().apply {
                            type = 1
                            urlLabel = HYViewMultiIconUrlLabelInfoBean().apply {
                                url = it.medal?.imageURL ?: ""
                                aspect = (it.medal?.aspect?.toFloat() ?: 0.3f)
                            }
                        }
                    )
                }
            }

            it.tags.forEach { tag ->
                if (tag.isNotEmpty()) {
                    labels.add(
                        HYViewMultiIconLabelInfoBean().apply {
                            type = 2
                            textLabel = HYViewMultiIconTextLabelInfoBean().apply {
                                content = tag
                                horizontalPadding = 6.dp
                                verticalPadding = 1.dp
                                textSize = 7f
                            }
                        }
                    )
                }
            }
            // The list may be empty when the bean has no label, medal or tags, and it is still
            // passed on.
            mViewBinding.multiIconLayout.addItems(
                labels, 12.dp, ProviderBuilder.FlowLayoutConfigBuilder()
                    .setMode(1)
                    .setSpacing(3.dp)
                    .build()
            )
        }
    }

    companion object
}
