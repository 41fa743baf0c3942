/*
 * Renders one player's row in the BumpAround mini game's settlement list: rank badge, avatar,
 * name, kill count and award. The row inflates its own layout once, and callers pass data through
 * renderData, which can run more than once on the same instance. renderData first restyles the row
 * by rank through setRankIcon, choosing from eight lazily built drawables. It then fills in the
 * avatar, texts and click handler, and finally adds a glowing outline if the row belongs to the
 * signed-in user. Every rank branch sets the visibility, backgrounds and text colours of the same
 * views, so a later call fully replaces the earlier look.
 */
package com.zentezo.hy.small.game.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.session.SessionUserChecker
import app.ui.FontManager
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.small.game.R
import com.zentezo.hy.small.game.bean.HYFenvaNiaSettleItemBean
import com.zentezo.hy.small.game.databinding.HyFenvaNiaViewItemBumpAroundSettleBinding
import com.zentezo.hy.small.game.ui.widget.GlowBorderDrawable
import shape.ShapeUtils

/**
 *<p> BumpAround 小游戏结算ItemView</p>
 *
 */
class HYFenvaNiaBumpAroundSettleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The true argument attaches the inflated layout directly under this ConstraintLayout, so its
     * views become this view's children without a separate addView.
     */
    private val binding = HyFenvaNiaViewItemBumpAroundSettleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    // 0: 矩形背景, 1: 头像边框
    private val mRankFirstBackgroundDrawable by lazy {
        // The lazy block runs only on first access, and the result is kept for the life of this
        // view, so rebinding to another rank reuses these instances instead of building new
        // shapes.
        ShapeUtils.getShape(0)
            .setCornerRadius(getDp(3).toFloat())
            .setGradientColorRes(R.color.color_53417F, R.color.color_60316B)
            .build()
    }
    private val mRankSecondBackgroundDrawable by lazy {
        ShapeUtils.getShape(0)
            .setCornerRadius(getDp(3).toFloat())
            .setGradientColorRes(R.color.color_455F84, R.color.color_497497)
            .build()
    }
    private val mRankThirdBackgroundDrawable by lazy {
        ShapeUtils.getShape(0)
            .setCornerRadius(getDp(3).toFloat())
            .setGradientColorRes(R.color.color_55818B, R.color.color_538B8C)
            .build()
    }
    private val mRankOtherBackgroundDrawable by lazy {
        ShapeUtils.getShape(0)
            .setCornerRadius(getDp(3).toFloat())
            .setGradientColorRes(R.color.color_C1DFF5, R.color.color_E5F9F9)
            .build()
    }

    /**
     * Each border shape pairs the same 2f stroke with a rank-specific colour; like the
     * backgrounds, it is built once per view and only if that rank is ever shown.
     */
    private val mRankFirstBorderDrawable by lazy {
        ShapeUtils.getShape(1)
            .setStrokeWidthRes(2f, R.color.color_674682)
            .build()
    }
    private val mRankSecondBorderDrawable by lazy {
        ShapeUtils.getShape(1)
            .setStrokeWidthRes(2f, R.color.color_375B83)
            .build()
    }
    private val mRankThirdBorderDrawable by lazy {
        ShapeUtils.getShape(1)
            .setStrokeWidthRes(2f, R.color.color_397F83)
            .build()
    }
    private val mRankOtherBorderDrawable by lazy {
        ShapeUtils.getShape(1)
            .setStrokeWidthRes(2f, R.color.color_99C5E7)
            .build()
    }

    /**
     * 设置排行榜标签
     */
    private fun setRankIcon(rank: Int) {
        // Ranks 1 to 3 switch to an image badge and hide the number text. Any other value,
        // including 0 or a negative one, falls to else and shows the number. For example, rank 5
        // hides ivRank, sets tvRank to "5", and applies the Other drawables with color_6B7697 and
        // color_F2861E text.
        when (rank) {
            1 -> {
                binding.tvRank.setGone()
                binding.ivRank.setVisible()
                binding.ivRank.setImageResource(R.drawable.hy_small_game_icon_bump_around_settle_first)
                binding.viewBackground.background = mRankFirstBackgroundDrawable
                binding.viewAvatarBorder.background = mRankFirstBorderDrawable
                binding.tvUserName.setTextColor(getColor(R.color.standard_white))
                binding.tvKillCount.setTextColor(getColor(R.color.color_FAE44C))
                binding.tvPrizeCount.setTextColor(getColor(R.color.color_FAE44C))
            }
            2 -> {
                binding.tvRank.setGone()
                binding.ivRank.setVisible()
                binding.ivRank.setImageResource(R.drawable.hy_small_game_icon_bump_around_settle_second)
                binding.viewBackground.background = mRankSecondBackgroundDrawable
                binding.viewAvatarBorder.background = mRankSecondBorderDrawable
                binding.tvUserName.setTextColor(getColor(R.color.standard_white))
                binding.tvKillCount.setTextColor(getColor(R.color.color_FAE44C))
                binding.tvPrizeCount.setTextColor(getColor(R.color.color_FAE44C))
            }
            3 -> {
                binding.tvRank.setGone()
                binding.ivRank.setVisible()
                binding.ivRank.setImageResource(R.drawable.hy_small_game_icon_bump_around_settle_third)
                binding.viewBackground.background = mRankThirdBackgroundDrawable
                binding.viewAvatarBorder.background = mRankThirdBorderDrawable
                binding.tvUserName.setTextColor(getColor(R.color.standard_white))
                binding.tvKillCount.setTextColor(getColor(R.color.color_FAE44C))
                binding.tvPrizeCount.setTextColor(getColor(R.color.color_FAE44C))
            }
            else -> {
                // The badge image set by a top-three branch is left in place but hidden, so its
                // drawable does not need to be reset.
                binding.ivRank.setInVisible()
                binding.tvRank.setVisible()
                // The number text is written only here; in the top-three branches any old value
                // stays, but tvRank is gone.
                binding.tvRank.text = rank.toString()
                binding.viewBackground.background = mRankOtherBackgroundDrawable
                binding.viewAvatarBorder.background = mRankOtherBorderDrawable
                binding.tvUserName.setTextColor(getColor(R.color.color_6B7697))
                binding.tvKillCount.setTextColor(getColor(R.color.color_F2861E))
                binding.tvPrizeCount.setTextColor(getColor(R.color.color_6B7697))
            }
        }
    }

    /**
     * 渲染数据
     */
    fun renderData(settleData: HYFenvaNiaSettleItemBean?) {
        // A null bean returns before anything is touched, so the row keeps whatever an earlier
        // call displayed.
        if (settleData == null) return

        setRankIcon(settleData.rank)

        // Requests a 48dp by 48dp avatar and passes base_default_user_cover for both drawable
        // arguments; the boolean is handed to the loader unchanged.
        GlideImageLoader.loadImageInternal(
            context,
            settleData.avatarUrl,
            binding.ivAvatar,
            true,
            getDp(48),
            getDp(48),
            R.drawable.base_default_user_cover,
            R.drawable.base_default_user_cover
        )
        // The listener is replaced on every call and captures this bean, so a click opens the card
        // for the uid rendered last. The current live and radio ids are read when the click
        // happens, not at bind time.
        binding.ivAvatar.limitClick {
            val liveService = LiveService.liveModuleService
            liveService.startLiveUserInfoCardActivity(
                context,
                settleData.uid,
                liveService.getCurrentLiveId(),
                liveService.getCurrentRadioId()
            )
        }
        binding.tvUserName.text = settleData.userName

        // The kill count comes from a method on the bean rather than a field, and its result is
        // shown as plain digits.
        binding.tvKillCount.text = settleData.getKillCount().toString()
        FontManager.applyProductSansBoldTypeface(binding.tvKillCount)

        // The award is prefixed with a plus sign; for example, an award of 30 renders as "+30".
        binding.tvPrizeCount.text = "+" + settleData.award.toString()
        FontManager.applyProductSansBoldTypeface(binding.tvPrizeCount)

        // The outline appears only when the row's uid matches the session user. A new
        // GlowBorderDrawable is built on each such call, with 12dp corners, a 1dp stroke and an
        // 8dp glow, each converted through getDp.
        if (SessionUserChecker.isCurrentUser(settleData.uid)) {
            binding.viewBorder.setVisible()
            binding.viewBorder.background = GlowBorderDrawable(
                color = getColor(R.color.color_FF8E3A),
                glowColor = getColor(R.color.color_FF8E3A),
                cornerRadius = getDp(12).toFloat(),
                strokeWidth = getDp(1).toFloat(),
                glowWidth = getDp(8).toFloat()
            )
        } else {
            // Hiding the outline here matters when a view that showed the current user is rendered
            // again with someone else.
            binding.viewBorder.setGone()
        }
    }

    companion object
}
