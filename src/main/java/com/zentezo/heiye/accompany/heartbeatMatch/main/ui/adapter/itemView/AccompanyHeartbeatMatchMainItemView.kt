/*
 * Renders one heartbeat-match card as a FrameLayout holding an inflated view binding. bindData
 * first hides the swipe icons, then fills the cover image, voice clip, like count, age, nickname,
 * gender badge, the tag flow layout (through bindTags and createTagView) and the bottom gradient
 * mask. updateSwipeAlpha turns a swipe factor and direction into showing the like or unlike icon
 * at a scaled opacity. The like-panel background is set once at construction, so bindData only
 * toggles that panel's visibility.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyItemHeartbeatMatchCardBinding
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainAnchorInfoBizModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget.AccompanyHeartbeatMatchMainVoiceView
import com.zentezo.hy.basic.common.util.AgeValidator
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.toNumberString
import com.zentezo.hy.common.glide.GlideImageLoader

import app.common.ResourceStrings
import shape.ShapeUtils

import kotlin.math.abs

class AccompanyHeartbeatMatchMainItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the card layout becomes a child of this view; it is
     * declared before the init block so applyCardBackground finds it already initialized.
     */
    var mBinding: AccompanyItemHeartbeatMatchCardBinding =
        AccompanyItemHeartbeatMatchCardBinding.inflate(LayoutInflater.from(context), this, true)

    val voiceView: AccompanyHeartbeatMatchMainVoiceView
        get() = mBinding.voiceView

    init {
        applyCardBackground()
    }

    /**
     * Builds one pill-shaped tag: each call creates its own background drawable and layout params,
     * 27dp tall with wrap-content width and 12dp horizontal padding.
     */
    fun createTagView(text: String): TextView {
        val backgroundDrawable = ShapeUtils.getShape(0)
            .radius(8f)
            .solidColor(R.color.white_10)
            .build()
        val layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 27.getDp())
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            background = backgroundDrawable
            textSize = 11f
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setPadding(12.getDp(), 0, 12.getDp(), 0)
            this.layoutParams = layoutParams
        }
    }

    /**
     * 更新左右滑动时的透明度
     */
    fun updateSwipeAlpha(factor: Float, direction: Int) {
        // The factor is scaled by 10 and capped at 1, so a factor of ±0.05 gives alpha 0.5 and
        // anything from ±0.1 upward is fully opaque.
        val realFactor = (abs(factor) * 10).run {
            if (this > 1f) {
                return@run 1f
            }
            return@run abs(factor) * 10
        }
        // Direction 8 shows only the like icon and 4 only the unlike icon; any other value hides
        // both, which also clears the overlay.
        when (direction) {
            8 -> {
                mBinding.ivHeartMathcUnLike.setGone()
                mBinding.ivHeartMathcLike.setVisible()
                mBinding.ivHeartMathcLike.alpha = realFactor
            }
            4 -> {
                mBinding.ivHeartMathcUnLike.setVisible()
                mBinding.ivHeartMathcLike.setGone()
                mBinding.ivHeartMathcUnLike.alpha = realFactor
            }
            else -> {
                mBinding.ivHeartMathcUnLike.setGone()
                mBinding.ivHeartMathcLike.setGone()
            }
        }
    }

    /**
     * 应用卡片背景样式
     */
    fun applyCardBackground() {
        val backgroundDrawable = ShapeUtils.getShape(0)
            .bottomLeftRadius(12f)
            .bottomRightRadius(12f)
            .solidColor(R.color.white_30)
            .build()
        mBinding.llLikePanel.background = backgroundDrawable
    }

    /**
     * 绑定数据到视图
     */
    fun bindData(data: AccompanyHeartbeatMatchMainAnchorInfoBizModel) {
        // Both swipe icons are hidden first so a rebound or recycled card does not keep a previous
        // swipe's overlay.
        mBinding.ivHeartMathcLike.setGone()
        mBinding.ivHeartMathcUnLike.setGone()

        // 加载封面图片
        GlideImageLoader.loadImageInternal(
            context,
            data.avatar,
            mBinding.rivHeartMatchCover,
            true,
            Int.MIN_VALUE,
            Int.MIN_VALUE,
            R.drawable.accompany_bg_heartbeat_avatar_preload,
            R.drawable.accompany_bg_heartbeat_avatar_preload
        )

        // 绑定心声数据
        mBinding.voiceView.setVoiceData(data.audioUrl, data.audioDuration)

        // 设置点赞数
        if (data.heartBeatCount > 0) {
            // The like panel appears only for a positive count; zero or negative counts hide it.
            mBinding.llLikePanel.setVisible()
            mBinding.tvLike.text = ResourceStrings.getString(R.string.accompany_heartbeat_like, data.heartBeatCount.toNumberString())
        } else {
            mBinding.llLikePanel.setGone()
        }

        // 设置年龄
        AgeValidator.bindAge(mBinding.tvAge, data.age)
        // 设置用户昵称
        mBinding.tvUserName.text = data.nickName
        // 根据性别设置样式
        when (data.gender) {
            // Gender 0 gets the male badge; 1 and every other value fall through to the female
            // background and icon.
            0 -> {
                mBinding.llUserAgeLayout.background = ContextCompat.getDrawable(context, R.drawable.base_bg_user_gender_and_age)
                mBinding.iftvGender.setText(R.string.ic_pb_male.getString())
            }

            1 -> {
                mBinding.llUserAgeLayout.background = ContextCompat.getDrawable(context, R.drawable.base_bg_user_gender_and_age_girl)
                mBinding.iftvGender.setText(R.string.ic_pb_female.getString())
            }

            else -> {
                mBinding.llUserAgeLayout.background = ContextCompat.getDrawable(context, R.drawable.base_bg_user_gender_and_age_girl)
                mBinding.iftvGender.setText(R.string.ic_pb_female.getString())
            }
        }

        // Tags are rebuilt before the gradient mask is applied; the mask drawable is created anew
        // on every bind.
        bindTags(data)
        mBinding.ivMaskBg.background = ShapeUtils.getShape(0)
            .gradientColors(R.color.transparent, R.color.accompany_color_DE04050C)
            .radius(24f)
            .build()
    }

    fun bindTags(data: AccompanyHeartbeatMatchMainAnchorInfoBizModel) {
        mBinding.flowLayoutLabel.run {
            // Existing tags are removed first so rebinding never stacks tags from an earlier item;
            // maxRow and spacing are reset each time.
            removeAllViews()
            maxRow = 2
            horizontalSpace = 7.getDp()
            verticalSpace = 8.getDp()
            // Tags are added in a fixed order: voice line, each talent, constellation, then area,
            // with empty strings skipped; talents are added without an emptiness check.
            data.voiceLine.takeIf { it.isNotEmpty() }?.let {
                addView(createTagView(it))
            }
            data.talents.forEach {
                addView(createTagView(it))
            }
            data.constellation.takeIf { it.isNotEmpty() }?.let {
                addView(createTagView(it))
            }
            data.area.takeIf { it.isNotEmpty() }?.let {
                addView(createTagView(it))
            }
        }
    }
}
