/*
 * A self-inflating ConstraintLayout row that shows a recommended room's cover, name and gender
 * badge, with a white wave effect on top. bindData fills the views from a bean and can be called
 * again when the row is reused. playWaveAnimation runs every time the view is attached to a
 * window. It plays only when the wave view is visible and not already running, so re-attaching
 * does not restart an animation that is still in progress.
 */
package com.zentezo.heiye.social.conversation.main.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.social.conversation.main.bean.SocialConversationMainOfficialRecommendBean
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.basic.ext.isVisible
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialItemViewOfficialRecommendBinding
import effect2.EffectState

class SocialConversationMainOfficialRecommendItemView(ctx: Context, attrs: AttributeSet?) :
    ConstraintLayout(ctx, attrs) {

    private val binding: SocialItemViewOfficialRecommendBinding

    init {
        // attachToParent is true, so the inflated layout is added as children of this view, and
        // binding refers to views inside this row.
        binding = SocialItemViewOfficialRecommendBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun playWaveAnimation() {
        binding.run {
            // Both checks must pass: a hidden wave view is never started, and a running one is
            // left alone rather than replayed.
            if (hyEffectViewWave.isVisible() && !hyEffectViewWave.isRunning()) {
                val effectState = EffectState("svga/anim_wave_white.svga").apply {
                    pending = true
                    clearRepeatCount()
                }
                hyEffectViewWave.playAnim(effectState)
            }
        }
    }

    fun bindData(recommendBean: SocialConversationMainOfficialRecommendBean?) {
        // A null bean leaves whatever was bound before unchanged, including on a reused row.
        recommendBean?.run {
            binding.run {
                // The cover is requested at 80dp by 80dp, converted to pixels through getDp.
                GlideImageLoader.loadUrlWithSize(context, ivRoomCover, cover, 80.getDp(), 80.getDp())
                tvRoomName.text = name
                // Gender 0 maps to the male background and 1 to the female one. Any other value
                // clears the image.
                val genderBgId = when (gender) {
                    0 -> R.drawable.social_bg_official_recommend_male
                    1 -> R.drawable.social_bg_official_recommend_female
                    else -> -1
                }
                if (genderBgId > 0) {
                    ivGender.setImageResource(genderBgId)
                } else {
                    ivGender.setImageDrawable(null)
                }
            }
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Called after super so the view is fully attached before the wave effect is started.
        playWaveAnimation()
    }
}
