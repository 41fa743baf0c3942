/*
 * Renders a gift-wall entrance card from a MineProfileCollectGiftWallInfoBizModel. renderData is
 * the only entry point. It records the source, reports an exposure event, shows the view, applies
 * a level style and fills the lit-gift text and count. It then loads the medal icon, rebuilds the
 * row of gift icons and installs a click handler that runs the model's h5Action. The level style
 * reads three parallel five-entry resource lists at the same index, so their orders must stay
 * aligned. Analytics events are sent only when the source is "userProfile" or "liveRoom"; any
 * other source reports nothing.
 */
package com.zentezo.heiye.mine.profile.collect.ui.adapter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileCollectGiftWallEntranceViewBinding
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallInfoBizModel
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.ActionUtils
import com.dorvinia.cylavik.commonbusiness.R as CommonR
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.analytics2.AnalyticsReporter
import app.session.SessionUserChecker
import com.zentezo.hy.basic.ext.dpToPx

import java.util.HashMap

/**
 * 礼物墙入郭布局
 *
 * @see R.layout.mine_profile_collect_gift_wall_entrance_view
 */
@SuppressLint("ViewConstructor")
class MineProfileCollectGiftWallEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Holds the source passed to the latest renderData call and stays "unknown" until then. The
     * tracking methods take source as a parameter instead of reading this field.
     */
    var source: String = "unknown"

    companion object {}

    /**
     * Text colors per gift wall level, indexed by level minus one. Entry n here must match entry n
     * of levelBackgroundColors and levelDrawables.
     */
    private val levelTextColors =
                arrayListOf(
                    CommonR.color.common_color_2262e1,
                    CommonR.color.common_color_6b14cc,
                    CommonR.color.common_color_db3232,
                    CommonR.color.common_color_d342b2,
                    CommonR.color.common_color_875100
                )
    private val levelBackgroundColors =
                arrayListOf(
                    CommonR.color.common_color_cfe1f4,
                    CommonR.color.common_color_e8dbf6,
                    CommonR.color.common_color_f4d7d4,
                    CommonR.color.common_color_f1d4ec,
                    CommonR.color.common_color_f8e0bf
                )
    private val levelDrawables =
                arrayListOf(
                    CommonR.drawable.common_user_bg_gift_wall_level1,
                    CommonR.drawable.common_user_bg_gift_wall_level2,
                    CommonR.drawable.common_user_bg_gift_wall_level3,
                    CommonR.drawable.common_user_bg_gift_wall_level4,
                    CommonR.drawable.common_user_bg_gift_wall_level5
                )

    /**
     * Inflating with this as the parent adds the layout's views to this view the first time
     * mBinding is read. Only renderData and applyLevelStyle read it, so the card has no child
     * views before the first renderData call.
     */
    private val lazyBinding = lazy {
        MineProfileCollectGiftWallEntranceViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }
    private val mBinding: MineProfileCollectGiftWallEntranceViewBinding
        get() = lazyBinding.value

    init {
        /**
         * 子视图不获得焦点。
         *
         * @see [ViewGroup.FOCUS_BLOCK_DESCENDANTS] 不允许子视图获得焦点
         */
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Sends a click event for the viewed user. The title and pageType pair depends on source, and
     * a source other than the two listed sends nothing.
     */
    private fun trackEntranceClick(userId:Long,source:String) {
        if (source == "userProfile") {
            AnalyticsReporter.trackAppClick(
                elementName = "礼物墙入口",
                title = "个人资料页",
                pageType = "homepage",
                toUserId = userId.toString(),
                encryptType = 1
            )
        } else if (source == "liveRoom") {
            AnalyticsReporter.trackAppClick(
                elementName = "礼物墙入口",
                title = "直播间用户资料卡片",
                pageType = "room",
                toUserId = userId.toString(),
                encryptType = 1
            )
        }
    }


    /**
     * 礼物墙入口埋点
     */
    private fun trackEntranceExposure(userId: Long,source:String) {
        if (source == "userProfile") {
            AnalyticsReporter.trackElementExposure(
                elementName = "礼物墙入口",
                title = "个人资料页",
                pageType = "homepage",
                toUserId = userId.toString(),
                encryptType = 1
            )
        } else if (source == "liveRoom") {
            AnalyticsReporter.trackElementExposure(
                elementName = "礼物墙入口",
                title = "直播间用户资料卡片",
                pageType = "room",
                toUserId = userId.toString(),
                encryptType = 1
            )
        }
    }

    /**
     * @see MineProfileCollectGiftWallInfoBizModel.level 范围 1-5
     */
    private fun applyLevelStyle(level: Int) {
        // Maps level to a zero-based index. Level 3 gives index 2, so the third color and drawable
        // are used. Level 0 also gives index 0, so it is styled like level 1.
        val index = (if (level > 0) level - 1 else level)
        mBinding.apply {
            val textColor = ContextCompat.getColor(context, levelTextColors[index])
            val bgColor = ContextCompat.getColor(context, levelBackgroundColors[index])
            // The background color is wrapped as a drawable because ivLevelIconBg is an image view
            // and takes a drawable.
            val bgDrawable = ColorDrawable(bgColor)
            tvLevelName.setTextColor(textColor)
            iconArrow.setTextColor(textColor)
            tvLightCount.setTextColor(textColor)
            tvLightTxt.setTextColor(textColor)
            tvLightTxt1.setTextColor(textColor)
            ivLevelIconBg.setImageDrawable(bgDrawable)
            // Inside apply, this call goes to the entrance view itself, so the whole card gets the
            // level background.
            setBackgroundResource(levelDrawables[index])
        }
    }


    @SuppressLint("StringFormatInvalid")
    fun renderData(data: MineProfileCollectGiftWallInfoBizModel,source:String) {
        this.source = source
        trackEntranceExposure(data.targetUserId,source)
        setVisible()
        applyLevelStyle(data.level)
        // With a count of zero or less, the text depends on whether the viewed user is the current
        // user, and the count and trailing text are hidden.
        if (data.lightenCount <= 0) {
            mBinding.tvLightTxt.text = if(data.targetUserId == SessionUserChecker.currentUserId()){
                R.string.mine_profile_collect_gem_no_right_title.getString()
            }else{
                R.string.mine_profile_collect_gem_right_first_gift_title.getString()
            }
            mBinding.tvLightCount.setGone()
            mBinding.tvLightTxt1.setGone()
        } else {
            mBinding.tvLightCount.setVisible()
            mBinding.tvLightTxt1.setVisible()
            mBinding.tvLightTxt.text =
                R.string.mine_profile_collect_gem_right_title.getString()
            mBinding.tvLightCount.text =
                if (data.lightenCount > 9999)
                    R.string.mine_profile_collect_gem_number_max.getString()
                else data.lightenCount.toString()
        }

        mBinding.tvLevelName.text = data.name
        GlideImageLoader.loadImage(context, data.medalUrl.orEmpty(), mBinding.ivLevelIcon)
        // Clearing first keeps icons from earlier renders from piling up when the view is bound
        // again.
        mBinding.llGiftsContainer.removeAllViews()
        data.giftInfoList.forEach { gift ->
            val size = 36.dpToPx() // 宽高 36dp
            val gap = 4.dpToPx() // 间距 4dp
            val imageView = AppCompatImageView(context)
            val params = LinearLayout.LayoutParams(size, size)
            // The first icon gets no start margin. Each later icon gets a 4dp margin at its start.
            if (mBinding.llGiftsContainer.childCount != 0) {
                params.marginStart = gap
            }
            // 有封面时才加载图标
            if (gift.cover.isNullOrEmpty().not()) {
                // A gift with no cover still gets an empty 36dp slot below, so the number of icons
                // always equals the size of giftInfoList.
                GlideImageLoader.loadWithErrorPlaceholder(context, gift.cover.orEmpty(), imageView, 0)
            }
            // 将 ImageView 添加到容器中
            mBinding.llGiftsContainer.addView(imageView, params)
        }

        // Each renderData call replaces the click handler, which captures this call's data and
        // source. A null or empty h5Action only logs a warning and sends no click event.
        this.limitClick {
            val action = data.h5Action
            if (action.isNullOrEmpty()) {
                Logz.tag(javaClass.simpleName).w("click event: action is null")
                return@limitClick
            }
            // For another user's wall, the action gets a userId extra set to the target user's id.
            // For the current user, it runs with no extras.
            if (data.targetUserId == SessionManager.getSessionHelper().getSessionUid()) { // 本人
                ActionUtils.executeAction(context, action)
            } else { //非本人
                ActionUtils.executeAction(context, action, HashMap<String, String>().apply {
                    put("userId", data.targetUserId.toString())
                })
            }
           // The click is reported only after the action has run, and never when the action was
           // empty.
           trackEntranceClick(data.targetUserId,source)
        }
    }
}
