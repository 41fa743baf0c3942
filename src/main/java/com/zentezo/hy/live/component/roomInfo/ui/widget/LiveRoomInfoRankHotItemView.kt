/*
 * Renders one item of a scrolling room-info strip and reports its click and exposure analytics.
 * renderItem fills the rich text and an optional background, then picks icon and arrow visibility
 * by info.type. It then calls adjustConstraints, which reads that visibility to re-anchor the
 * content view. Clicks run info.action and report a click for entrance types 1 and 3. Exposure for
 * those types is reported at most once per liveId and entrance type, tracked in exposureReported
 * until the view is detached.
 */
package com.zentezo.hy.live.component.roomInfo.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zentezo.hy.basic.common.richText.ext.setRichText
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoRankScrollInfoContent
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoRankViewLooperBinding
import com.dorvinia.cylavik.lzlogan.Logz

class LiveRoomInfoRankHotItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout root becomes a child of this FrameLayout;
     * adjustConstraints only re-lays out content when that root is a ConstraintLayout.
     */
    private val binding = LiveRoomInfoRankViewLooperBinding.inflate(LayoutInflater.from(context), this, true)

    // 埋点去重标记
    private val exposureReported = mutableMapOf<String, Boolean>()

    /**
     * The key reads the current liveId from LivePlayerHelper at call time, e.g. liveId 42 with
     * entranceType 3 gives "EE423", so switching rooms yields new keys.
     */
    private fun buildExposureKey(entranceType: Int): String {
        return "EE${LivePlayerHelper.instance.liveId}$entranceType"
    }

    fun renderItem(info: LiveRoomInfoRankScrollInfoContent) {
        // 点击事件
        binding.clickableArea.click {
            info.action.goAction(context)
            // 处理埋点
            if (info.entranceType == 1) {
                LiveLanvoTixServiceManager.get().getRoomInfoService()
                    .reportHotRankAppClick(LivePlayerHelper.instance.liveId, info.entranceType, LivePlayerHelper.instance.channelId)
            } else if(info.entranceType == 3) {
                LiveLanvoTixServiceManager.get().getRoomInfoService()
                    .reportMusicClubAppClick(LivePlayerHelper.instance.liveId, info.bizType, LivePlayerHelper.instance.channelId)
            }
        }

        // Anything thrown while setting text, background, icon, arrow or constraints is logged and
        // stops the rest of the rendering, but exposure reporting below still runs.
        kotlin.runCatching {
            // 使用扩展方法设置内容
            binding.richContent.setRichText(info.multiContentItems, isClickable = false)

            // 设置背景
            if (info.backgroundUrl.isNotEmpty()) {
                // An empty backgroundUrl hides backgroundImage, so a reused view drops its previous
                // background.
                binding.backgroundImage.setVisible()
                GlideImageLoader.loadImage(context, info.backgroundUrl, binding.backgroundImage)
            } else {
                binding.backgroundImage.setGone()
            }

            // 根据 type 配置不同的展示样式
            when (info.type) {
                1 -> { // 显示箭头
                    binding.arrow.setVisible()
                    // Color.parseColor throws on a string it can't parse, so an invalid arrowColor
                    // falls back to the type-specific resource colour instead of aborting the
                    // render.
                    kotlin.runCatching {
                        binding.arrow.setTextColor(Color.parseColor(info.arrowColor))
                    }.onFailure {
                        binding.arrow.setTextColor(context.resources.getColor(R.color.live_color_4DFFCDF2))
                    }
                    // 已有图标处理
                    if (info.imageUrl.isNotEmpty()) {
                        binding.icon.setVisible()
                        GlideImageLoader.loadImage(context, info.imageUrl, binding.icon)
                    } else {
                        binding.icon.setGone()
                    }
                }

                2 -> { // 仅显示图标
                    binding.arrow.setGone()
                    binding.icon.setVisible()
                    GlideImageLoader.loadImage(context, info.imageUrl, binding.icon)
                }

                3 -> { // 仅显示箭头
                    binding.arrow.setVisible()
                    kotlin.runCatching {
                        binding.arrow.setTextColor(Color.parseColor(info.arrowColor))
                    }.onFailure {
                        // Type 3 falls back to a different default arrow colour than type 1.
                        binding.arrow.setTextColor(context.resources.getColor(R.color.standard_white_30))
                    }
                    binding.icon.setGone()
                }

                4 -> { // 无图标无箭头
                    binding.icon.setGone()
                    binding.arrow.setGone()
                }

                else -> { // 自定义icon
                    if (info.imageUrl.isNotEmpty()) {
                        binding.icon.setVisible()
                        GlideImageLoader.loadImage(context, info.imageUrl, binding.icon)
                    } else {
                        binding.icon.setGone()
                    }
                    binding.arrow.setGone()
                }
            }

            // 调整约束布局
            adjustConstraints()
        }.onFailure {
            Logz.tag("LiveRoomInfoRankHotItemView").e("renderItem onFailure $it")
        }

        // 处理埋点
        when (info.entranceType) {
            1 -> {
                // Comparing with != true treats both a missing entry and null as not reported.
                val isReported = exposureReported[buildExposureKey(entranceType = info.entranceType)]
                if (isReported != true) {
                    LiveLanvoTixServiceManager.get().getRoomInfoService()
                        .reportHotRankElementExposure(
                            LivePlayerHelper.instance.liveId, info.entranceType, LivePlayerHelper.instance.channelId
                        )
                    exposureReported[buildExposureKey(entranceType = info.entranceType)] = true
                }
            }

            3 -> {
                val isReported = exposureReported[buildExposureKey(entranceType = info.entranceType)]
                if (isReported != true) {
                    LiveLanvoTixServiceManager.get().getRoomInfoService()
                        .reportScrollMusicClubElementExposure(LivePlayerHelper.instance.liveId,info.bizType, LivePlayerHelper.instance.channelId)
                    exposureReported[buildExposureKey(entranceType = info.entranceType)] = true
                }
            }
        }
    }

    /**
     * 动态调整约束布局，根据图标和箭头的可见性调整内容的对齐
     */
    private fun adjustConstraints() {
        // This reads the final visibility of icon and arrow, so it must run after the type
        // branch has set it.
        runCatching {
            // The return inside this inline lambda leaves adjustConstraints entirely, leaving
            // constraints untouched when the root isn't a ConstraintLayout.
            val rootLayout = binding.root as? ConstraintLayout
            if (rootLayout == null) return

            val constraintSet = ConstraintSet()
            // Cloning copies the root's current constraints, so only the content view's start and
            // end anchors below change and everything else keeps its layout.
            constraintSet.clone(rootLayout)

            val isIconVisible = binding.icon.visibility == View.VISIBLE
            val isArrowVisible = binding.arrow.visibility == View.VISIBLE
            val contentViewId = binding.richContent.id

            // 设置富文本的位置约束
            if (isIconVisible) {
                constraintSet.connect(
                    contentViewId,
                    ConstraintSet.START,
                    binding.icon.id,
                    ConstraintSet.END,
                    3.dp // 图标和文字的间距
                )
                constraintSet.setHorizontalBias(contentViewId, 0f)
            } else {
                constraintSet.connect(
                    contentViewId,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0
                )
                constraintSet.setHorizontalBias(contentViewId, 0.5f)
            }

            // The content's end attaches 1dp before the arrow when it is visible, otherwise to the
            // parent end, so hiding the arrow lets the content use that width.
            if (isArrowVisible) {
                constraintSet.connect(
                    contentViewId,
                    ConstraintSet.END,
                    binding.arrow.id,
                    ConstraintSet.START,
                    1.dp // 内容和箭头的间距
                )
            } else {
                constraintSet.connect(
                    contentViewId,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    0
                )
            }

            constraintSet.applyTo(rootLayout)
        }.onFailure {
            Logz.tag("LiveRoomInfoRankHotItemView").e(it)
        }
    }

    companion object {}

    /**
     * 从窗口移除时触发
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing lets the same liveId and entrance type report exposure again after the view is
        // re-attached.
        exposureReported.clear()
    }
}
