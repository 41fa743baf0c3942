/*
 * Renders one close-friend relation card: portrait, star background, relation-name pill and an
 * optional bond effect. bindData picks one of two color and drawable sets from the gender. When
 * bondURL is non-empty, it also builds a gradient mask and hands the URL to the effect view but
 * leaves that view hidden. playBondAnim later reveals the effect with a scale-up and fades the
 * mask in, and resetBond hides both again. The carousel calls bindData, then playBondAnim on its
 * front view, and resetBond on its behind view.
 */
package com.zentezo.heiye.mine.profile.main.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileMainViewCloseRelationItemBinding
import com.zentezo.heiye.mine.profile.main.network.model.CommonCloseFriendRelationBizModel
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import effect2.EffectState
import shape.ShapeUtils

class MineProfileMainCloseRelationItemView constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    private val binding = MineProfileMainViewCloseRelationItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept so playBondAnim can check the bound entry's bondURL later.
     */
    private var relationInfo: CommonCloseFriendRelationBizModel? = null
    private var animatorSet: AnimatorSet? = null

    fun bindData(relationInfo: CommonCloseFriendRelationBizModel) {
        this.relationInfo = relationInfo
        // gender 0 uses the male style
        val isFirstStyle = relationInfo.gender == 0
        // Any gender value other than 0, including unknown ones, gets the second style.
        GlideImageLoader.loadImage(context, relationInfo.portrait, binding.portraitRightView)
        binding.portraitRightView.setBorderColor(getColor(if (isFirstStyle) R.color.color_875aff else R.color.color_ff51c7))
        binding.bgStarView.setImageResource(if (isFirstStyle) R.drawable.mine_profile_main_img_male_relation_star else R.drawable.mine_profile_main_img_female_relation_star)
        // The name pill is a two-color gradient with a 15dp radius and a stroke of width 1, all
        // colored from the chosen style.
        val nameBg = ShapeUtils.getShape(0)
            .gradient(
                if (isFirstStyle) R.color.mine_color_6271ff else R.color.mine_color_fc62ff,
                if (isFirstStyle) R.color.mine_color_9a92ff else R.color.mine_color_ffa6e1
            )
            .radius(getDp(15))
            .stroke(1, if (isFirstStyle) R.color.mine_color_c8cdff else R.color.mine_color_ffe8ff)
            .build()
        binding.closeNameView.text = relationInfo.relationName
        binding.closeNameView.background = nameBg
        // An empty bondURL is treated the same as null and takes the else branch.
        relationInfo.bondURL?.takeIf { it.isNotEmpty() }?.run {
            // A three-stop gradient from the style's two colors to transparent, drawn right to
            // left.
            val maskBg = ShapeUtils.getShape(0)
                .setGradientColors(
                    if (isFirstStyle) R.color.mine_color_6271ff else R.color.mine_color_fc62ff,
                    if (isFirstStyle) R.color.mine_color_9a92ff else R.color.mine_color_ffa6e1,
                    R.color.transparent
                )
                .gradientOrientation("RIGHT_LEFT")
                .build()
            binding.maskView.background = maskBg
            // The effect view is given the bond URL and then hidden at once; playBondAnim is what
            // makes it visible.
            binding.effectView.playAnim(EffectState(this))
            binding.effectView.setGone()
        } ?: run {
            // Clearing the mask and effect keeps a rebound view from still showing the previous
            // entry's bond.
            binding.maskView.background = null
            binding.effectView.clear()
        }
    }

    /**
     * Leaves the card showing no bond until its next playBondAnim; the carousel calls this on the
     * behind view after each rotation.
     */
    fun resetBond() {
        binding.effectView.setGone()
        binding.maskView.alpha = 0f
    }

    fun playBondAnim() {
        // Does nothing when there is no bond. Otherwise it scales the effect view from 30% to full
        // size on both axes while the mask fades from 0 to 1, over 400 ms.
        relationInfo?.bondURL?.takeIf { it.isNotEmpty() }?.let {
            binding.effectView.setVisible()
            val frontViewTranslation = ObjectAnimator.ofFloat(binding.effectView, "scaleX", 0.3f, 1f)
            val frontViewAlpha = ObjectAnimator.ofFloat(binding.effectView, "scaleY", 0.3f, 1f)
            val behindViewTranslation =
                ObjectAnimator.ofFloat(binding.maskView, "alpha", 0f, 1f)
            animatorSet = AnimatorSet().apply {
                playTogether(frontViewTranslation, frontViewAlpha, behindViewTranslation)
                duration = 400
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the most recently started bond animation is held here, so that is the one
        // cancelled.
        animatorSet?.let {
            it.cancel()
        }
    }
}
