/*
 * Binds a LiveMediaCard into a card sized from half the screen width minus 44dp, showing the
 * cover, listener count, name, a tag or mark banner, a lock badge and up to four overlapping
 * online-user avatars. setData stores the card and fills the views. onAttachedToWindow replays the
 * status, mark-image, wave and mark-banner updates from the stored mediaCard, so a reattached view
 * restarts its animations, and onDetachedFromWindow releases the banner. The tag label is shared
 * between setData and updateMarks: whenever the converted mark list is non-empty, updateMarks
 * hides the tag.
 */
package com.zentezo.heiye.home.livehome.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeLiveShortCardItemLayoutBinding
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.hy.basic.ext.ResStringExt
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard
import com.zentezo.hy.common.glide.GlideUtils
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.zentezo.spider.core.SpiderCoreComponent

import de.hdodenhof.circleimageview.CircleImageView

import marks.MarkBeanConverter

import svga.SvgaPlayHelper

import com.dorvinia.cylavik.common.base.utils.DensityUtils

class PBLiveHomeShortCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var mediaCard: LiveMediaCard? = null
    /**
     * A negative start margin, so each avatar after the first overlaps the one before it by 8dp.
     */
    private val avatarOverlap = ResStringExt.dpToPx(-8f)
    private val padding = ResStringExt.dpToPx(8f)
    private val imageLoaderOptions by lazy {
        ImageLoaderOptions
            .Builder()
            .centerCrop().placeholder(R.drawable.home_live_default_card_user_avatar)
            .dontAnimate()
            .build()
    }
    /**
     * The two-argument generated inflate puts the layout's views straight into this
     * ConstraintLayout, with no extra wrapper.
     */
    private val binding: HomeLiveShortCardItemLayoutBinding = HomeLiveShortCardItemLayoutBinding.inflate(
        LayoutInflater.from(context),
        this)

    init {
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.common_shape_ffffff_80_radius_16_bg)
    }

    companion object {
        /**
         * Ratio of the real card width to a 166dp design width. For example, a 1080px screen at
         * density 3 gives (1080-132)/2 = 474px, and 474/498 ≈ 0.95.
         */
        private val mViewScale by lazy { mViewWidth / ResStringExt.dpToPxInt(166).toFloat() }
        /**
         * Lazy in the companion, so it is computed once from the screen width at first use and
         * shared by every card.
         */
        private val mViewWidth by lazy {
            (DensityUtils.getScreenWidth(SpiderCoreComponent.get().getContext()) - ResStringExt.dpToPxInt(44)) / 2
        }

        /**
         * A 24dp avatar scaled by mViewScale. At density 3 in the example above this is 72 × 0.95
         * ≈ 68px, truncated by toInt.
         */
        private val mAvatarWidth by lazy { (mViewScale * ResStringExt.dpToPx(24f)).toInt() }
    }

    /**
     * A non-empty mark list always hides the tag, even when setData has just shown it. With no
     * marks, the tag shows only if the first ppTag has a non-empty name.
     */
    private fun updateMarks() {
        val markBeans = MarkBeanConverter.convert(mediaCard?.live?.homeLiveMarkBeanList)
        binding.homeLiveMarkBanner.setMarks(markBeans)
        if (markBeans.isNotEmpty()) {
            binding.tvLiveTag.gone()
        } else {
            binding.tvLiveTag.visibleOrGone(mediaCard?.live?.ppTags?.firstOrNull()?.name?.isNotEmpty() == true)
        }
    }

    /**
     * A non-empty mark string shows it as an SVGA animation in the top-right corner. When live is
     * null nothing changes.
     */
    private fun updateMarkImage() {
        mediaCard?.live?.run {
            if (mark.length > 0) {
                binding.svgaRoomTopRightMark.visibleOrGone(true)
                HomeLiveFlowInfoLogicManager.get().showMarkSvga(context, binding.svgaRoomTopRightMark, mark)
            } else {
                binding.svgaRoomTopRightMark.visibleOrGone(false)
            }
        }
    }

    /**
     * Status 1 and 2 each pick a background and an SVGA asset, and any other value hides both.
     * When liveStatus is null, the views keep whatever state an earlier bind left.
     */
    private fun updateLiveStatus(mediaCard: LiveMediaCard?) {
        mediaCard?.live?.liveStatus?.run {
            when (status) {
                1 -> {
                    // The views are made visible before playStatusSvga, because that method checks
                    // isVisible and would skip playback otherwise.
                    visible(binding.ivLiveCardStatusBg)
                    visible(binding.svgaLiveCardStatus)
                    binding.ivLiveCardStatusBg.setImageResource(R.drawable.home_bg_live_office_recommend_status_dating)
                    playStatusSvga("svga/anim_icon_live_card_status_dating.svga")
                }
                2 -> {
                    visible(binding.ivLiveCardStatusBg)
                    visible(binding.svgaLiveCardStatus)
                    binding.ivLiveCardStatusBg.setImageResource(R.drawable.home_bg_live_office_recommend_status_pk)
                    playStatusSvga("svga/anim_icon_live_card_status_pk.svga")
                }
                else -> {
                    binding.ivLiveCardStatusBg.gone()
                    binding.svgaLiveCardStatus.gone()
                }
            }
        }
    }

    /**
     * Holds the last status asset played, so a switch from one status to the other restarts the
     * player even while it is still animating.
     */
    private var statusSvgaUrl: String? = null

    private fun playStatusSvga(url: String) {
        // The animation only starts when the view is visible and not already animating the same
        // asset, so repeated binds or attaches don't restart it.
        if (binding.svgaLiveCardStatus.isVisible && (!binding.svgaLiveCardStatus.isAnimating() || statusSvgaUrl != url)) {
            statusSvgaUrl = url
            SvgaPlayHelper.playAsset(binding.svgaLiveCardStatus, url, true)
        }
    }

    /**
     * Starts the wave only when it is visible and idle, so the calls from setData and
     * onAttachedToWindow do not restart it.
     */
    private fun playWaveAnimation() {
        if (binding.svgaPlayer.isVisible && !binding.svgaPlayer.isAnimating()) {
            HomeLiveFlowInfoLogicManager.get().playSvga(binding.svgaPlayer, "svga/anim_wave_white_90.svga")
        }
    }

    /**
     * Makes the cover square: its height is the card width minus both paddings. For example, 474 -
     * 2×24 = 426px. Any exception while doing this is swallowed.
     */
    private fun updateCoverSize() {
        try {
            var targetSize = 0
            binding.ivCover?.layoutParams?.let {
                targetSize = mViewWidth - padding * 2
                it.height = targetSize
                binding.ivCover?.layoutParams = it
            }
            // targetSize stays 0 when the cover has no layout params, so the banner margin is left
            // unchanged.
            if (targetSize > 0) {
                (binding.homeLiveMarkBanner?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    // Puts the banner 24dp above the cover's bottom edge, for example 426 - 72 =
                    // 354px.
                    topMargin = targetSize - ResStringExt.dpToPxInt(24)
                }
            }
        } catch (t: Throwable) {
        }
    }

    fun isMarkShowing() = binding.homeLiveMarkBanner.isShowing()

    /**
     * Reapplies the state that depends on being in a window from the card last given to setData.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateMarkImage()
        playWaveAnimation()
        updateLiveStatus(mediaCard)
        updateMarks()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the banner when the view leaves the window. onAttachedToWindow calls
        // updateMarks again, which sets the marks once more.
        binding.homeLiveMarkBanner.release()
    }

    fun setData(mediaCard: LiveMediaCard?) {
        // A null card or null live returns early, so the previous card and the views it filled
        // stay in place.
        mediaCard?.live ?: return
        this.mediaCard = mediaCard
        updateLiveStatus(mediaCard)
        updateCoverSize()
        LZImageLoader.getInstance().displayImage(mediaCard.live.image, binding.ivCover, imageLoaderOptions)
        binding.tvOnlineCount.text = mediaCard.live.totalListeners.toString()
        binding.tvName.text = mediaCard.live.name
        // Only the first tag is shown, and an empty name hides the label.
        mediaCard.live.ppTags.run {
            if (isNotEmpty()) {
                val tag = get(0)
                if (tag.name.isNotEmpty()) {
                    binding.tvLiveTag.visibleOrGone(true)
                    binding.tvLiveTag.text = tag.name
                } else {
                    binding.tvLiveTag.visibleOrGone(false)
                }
            } else {
                binding.tvLiveTag.visibleOrGone(false)
            }
        }
        // The lock badge appears only for locked rooms, and its text and fill colours depend on
        // isMale.
        binding.ifLock.also {
            it.visibleOrGone(mediaCard.live.isLock)
            it.setTextColor(ResStringExt.getResColor(
                if (mediaCard.live.isMale) R.color.color_875aff else R.color.color_ff50c8
            ))
            it.setFillColor(ResStringExt.getResColor(
                if (mediaCard.live.isMale) R.color.color_875aff_10 else R.color.color_ff50c8_10
            ))
        }
        // 设置头像
        binding.llAvatars.run {
            // Removes the avatars added by an earlier bind, so a reused view does not pile them
            // up.
            removeAllViews()
            for ((index, url) in mediaCard.live.onlineUserAvatars.orEmpty().withIndex()) {
                // Only indices 0 to 3 add a view. The loop still walks the rest of the list but
                // skips them.
                if (index < 4) addView(
                    CircleImageView(this@PBLiveHomeShortCardItemView.context).apply {
                        borderColor = ResStringExt.getResColor(R.color.white)
                        borderWidth = ResStringExt.dpToPx(1.5f).toInt()
                        // This switch picks Glide with an explicit mAvatarWidth-square target, or
                        // the default loader with no size.
                        if (LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()) {
                            GlideUtils.loadWithSize(this.context, this, url, mAvatarWidth, mAvatarWidth)
                        } else {
                            LZImageLoader.getInstance().displayImage(url, this)
                        }
                    },
                    LinearLayoutCompat.LayoutParams(mAvatarWidth, mAvatarWidth).apply {
                        // The first avatar gets no margin, so the row starts flush and only later
                        // avatars overlap.
                        marginStart = if (index == 0) 0 else avatarOverlap
                    }
                )
            }
            // When the avatar list is null or empty, one default avatar is shown so the row is
            // never blank.
            if (mediaCard.live.onlineUserAvatars.isNullOrEmpty()) {
                addView(
                    CircleImageView(this@PBLiveHomeShortCardItemView.context).apply {
                        borderColor = ResStringExt.getResColor(R.color.white)
                        borderWidth = ResStringExt.dpToPx(1.5f).toInt()
                        setImageResource(R.drawable.common_default_user_avatar)
                    },
                    LinearLayoutCompat.LayoutParams(mAvatarWidth, mAvatarWidth)
                )
            }
        }
        // Runs the animation and mark updates after binding, because the view may already be
        // attached and onAttachedToWindow would not run again.
        playWaveAnimation()
        updateMarkImage()
        updateMarks()
    }
}
