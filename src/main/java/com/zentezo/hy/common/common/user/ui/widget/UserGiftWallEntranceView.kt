/*
 * Shows a user's gift-wall entry card and fills it from a CommonUserGiftWallEntrance through
 * setData, which is the only public entry point. The constructors inflate the binding into this
 * layout. setData then reports an exposure, styles the card from the entry's level, fills the text
 * and gift icons, and installs a click listener. The click listener runs the entry's h5Action and
 * reports a click. Analytics are sent only for the "userProfile" and "liveRoom" source values.
 */
package com.zentezo.hy.common.common.user.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.common.bean.CommonUserGiftWallEntrance
import com.zentezo.hy.common.glide.GlideUtils
import com.zentezo.hy.common.utils.ActionUtils
import com.zentezo.hy.basic.ext.hide
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewGiftWallentranceBinding
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.analytics2.AnalyticsReporter
import com.dorvinia.cylavik.common.base.utils.DensityUtils

open class UserGiftWallEntranceView : ConstraintLayout {
    private var source: String = "unknown"

    /**
     * The three level lists are parallel: one index picks the text color, the icon background
     * color and the card background together. They must keep the same length and order.
     */
    private val levelTextColors = arrayListOf(
        R.color.common_color_2262e1,
        R.color.common_color_6b14cc,
        R.color.common_color_db3232,
        R.color.common_color_d342b2,
        R.color.common_color_875100
    )

    private val levelBgColors = arrayListOf(
        R.color.common_color_cfe1f4,
        R.color.common_color_e8dbf6,
        R.color.common_color_f4d7d4,
        R.color.common_color_f1d4ec,
        R.color.common_color_f8e0bf
    )

    private val levelBackgrounds = arrayListOf(
        R.drawable.common_user_bg_gift_wall_level1,
        R.drawable.common_user_bg_gift_wall_level2,
        R.drawable.common_user_bg_gift_wall_level3,
        R.drawable.common_user_bg_gift_wall_level4,
        R.drawable.common_user_bg_gift_wall_level5
    )

    private var binding: CommonViewGiftWallentranceBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CommonViewGiftWallentranceBinding.inflate(LayoutInflater.from(this.context), this)
        // Descendants cannot take focus, so the inflated children never take focus away from the
        // card.
        blockDescendantFocus()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = CommonViewGiftWallentranceBinding.inflate(LayoutInflater.from(this.context), this)
        blockDescendantFocus()
    }

    private fun blockDescendantFocus() {
        MethodTracer.enter(65653)
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        MethodTracer.exit(65653)
    }

    /**
     * Only "userProfile" and "liveRoom" send a click event; any other source falls through the
     * when and reports nothing. The two branches differ only in title and pageType.
     */
    private fun reportEntranceClick(userId: Long, source: String) {
        MethodTracer.enter(65656)
        when (source) {
            "userProfile" -> AnalyticsReporter.trackAppClick(
                elementName = "礼物墙入口",
                title = "个人资料页",
                pageType = "homepage",
                toUserId = userId.toString(),
                encryptType = 1,
            )

            "liveRoom" -> AnalyticsReporter.trackAppClick(
                elementName = "礼物墙入口",
                title = "直播间用户资料卡片",
                pageType = "room",
                toUserId = userId.toString(),
                encryptType = 1,
            )
        }
        MethodTracer.exit(65656)
    }

    /**
     * Uses the same source mapping as reportEntranceClick but sends an exposure event, so both
     * when blocks must be changed together when a source is added.
     */
    private fun reportEntranceExposure(userId: Long, source: String) {
        MethodTracer.enter(65655)
        when (source) {
            "userProfile" -> AnalyticsReporter.trackElementExposure(
                elementName = "礼物墙入口",
                title = "个人资料页",
                pageType = "homepage",
                toUserId = userId.toString(),
                encryptType = 1,
            )

            "liveRoom" -> AnalyticsReporter.trackElementExposure(
                elementName = "礼物墙入口",
                title = "直播间用户资料卡片",
                pageType = "room",
                toUserId = userId.toString(),
                encryptType = 1,
            )
        }
        MethodTracer.exit(65655)
    }

    private fun applyLevelStyle(level: Int) {
        MethodTracer.enter(65657)
        // Levels are 1-based here: level 1 maps to index 0 and level 5 to index 4. Level 0 also
        // maps to index 0, so it shares level 1's style.
        val index = if (level > 0) level - 1 else level
        val textColor = ContextCompat.getColor(context, levelTextColors[index])
        binding.run {
            levelName.setTextColor(textColor)
            iconArrow.setTextColor(textColor)
            lightText.setTextColor(textColor)
            lightCount.setTextColor(textColor)
            lightText1.setTextColor(textColor)
            levelIconBg.setImageDrawable(
                ColorDrawable(ContextCompat.getColor(context, levelBgColors[index]))
            )
        }
        // Replaces the whole view background with the level drawable, overriding any background
        // set in XML.
        setBackgroundResource(levelBackgrounds[index])
        MethodTracer.exit(65657)
    }

    fun setData(
        entranceInfo: CommonUserGiftWallEntrance,
        source: String,
    ) {
        MethodTracer.enter(65654)
        this.source = source
        // Exposure is reported on every setData call, so binding the same data again reports it
        // again.
        reportEntranceExposure(entranceInfo.userId, source)
        this.visible()
        applyLevelStyle(entranceInfo.level)
        // A zero or negative count shows a prompt instead of a number. Which prompt appears
        // depends on whether the entry's userId is the session user's id.
        if (entranceInfo.lightenCount <= 0) {
            binding.lightText.text = when (entranceInfo.userId) {
                SessionManager.getSessionHelper().getSessionUid() -> {
                    "暂未点亮"
                }

                else -> {
                    "为TA点亮第一个礼物吧"
                }
            }
            binding.lightCount.gone()
            binding.lightText1.hide()
        } else {
            binding.lightCount.visible()
            binding.lightText1.visible()
            binding.lightText.text = "已点亮"
            // Counts are capped for display: 12000 shows "9999+", while 42 shows "42".
            binding.lightCount.text =
                if (entranceInfo.lightenCount > 9999) "9999+" else entranceInfo.lightenCount.toString()
        }

        // A null medalUrl is passed to Glide as an empty string.
        val levelIconUrl = entranceInfo.medalUrl.orEmpty()
        binding.run {
            levelName.text = entranceInfo.name
            GlideUtils.loadDefault(context, levelIconUrl, levelIcon)
        }
        binding.giftsContainer.run {
            // Clearing first stops repeated setData calls from stacking icons from earlier data. A
            // null giftInfoList leaves the container empty.
            removeAllViews()

            entranceInfo.giftInfoList?.forEach { gift ->
                val imageView = AppCompatImageView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    DensityUtils.dpToPx(36.0f),
                    DensityUtils.dpToPx(36.0f)
                ).apply {
                    // childCount is read before this icon is added, so every icon except the first
                    // gets the 4dp start margin.
                    if (binding.giftsContainer.childCount > 0) {
                        marginStart = DensityUtils.dpToPx(4.0f)
                    }
                }
                // A null or empty cover skips loading, but the blank image view is still added, so
                // it keeps its slot and spacing.
                gift.cover?.let { iconUrl ->
                    if (iconUrl.isNotEmpty()) {
                        GlideUtils.loadWithDefaultPlaceholder(
                            context,
                            iconUrl.toString(),
                            imageView,
                            0,
                        )
                    }
                }
                addView(imageView, layoutParams)
            }
        }

        // The listener captures this call's entranceInfo and source; the next setData call
        // replaces it.
        this.onClick {
            MethodTracer.enter(65478)
            entranceInfo.h5Action.let {
                if (!it.isNullOrEmpty()) {
                    // On the session user's own wall the action runs with no extra params. For
                    // anyone else the target's userId is passed as a "userId" string entry.
                    if (entranceInfo.userId == SessionManager.getSessionHelper().getSessionUid()) {
                        ActionUtils.executeAction(context, it)
                    } else {
                        ActionUtils.executeAction(
                            context, it, HashMap<String, String>().apply {
                                put("userId", entranceInfo.userId.toString())
                            }
                        )
                    }
                    // A click is reported only when an action exists. A null or empty action logs
                    // a warning and reports nothing.
                    reportEntranceClick(entranceInfo.userId, source)
                } else {
                    Logz.tag(this@UserGiftWallEntranceView.javaClass.simpleName)
                        .w("click event: action is null")
                }
            }
            MethodTracer.exit(65478)
        }
        MethodTracer.exit(65654)
    }
}
