/*
 * Renders a musician recommendation card inside a private chat. Each renderData call rebuilds the
 * card from its bean: it shows the date, wires the "more" button, and replaces the list with up to
 * three item views. Exposure is reported once for each view instance, guarded by a flag. The
 * "more" button sends a click report and then runs the bean's action. The rounded gradient
 * background is built once and applied to the root on every render.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianRecommendBean
import com.zentezo.heiye.social.chat.privacyChat.lanvoTix.SocialChatPrivacyChatLanvoTixService
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewMusicianRecommendRootBinding
import app.ui.FontManager
import shape.ShapeUtils

class SocialChatPrivacyChatMusicianRecommendRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access and attached to this view. Every renderData call goes through it.
     */
    private val mViewBinding by lazy {
        SocialChatPrivacyChatViewMusicianRecommendRootBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Built once for each view instance. The top-left corner uses a 6f radius and the other
     * corners 18f.
     */
    private var background: Drawable = ShapeUtils.getShape(GradientDrawable.RECTANGLE)
        .topLeftRadius(6f).topRightRadius(18f).bottomLeftRadius(18f).bottomRightRadius(18f)
        .stroke(1.5f, R.color.social_color_8AFFD6B1)
        .gradientColors(
            R.color.social_color_FFE9CE,
            R.color.social_color_FFF8EF
        )
        .build()

    /**
     * Set after the first exposure report, so later renders of this same view instance send no
     * further exposure, even with different data.
     */
    private var hasReportedExposure = false

    fun renderData(info: SocialChatPrivacyChatMusicianRecommendBean?, msgId: Int) {
        // With a null bean the view keeps whatever it showed before.
        info ?: return
        if (hasReportedExposure.not()) {
            // Every anchor's userId is reported, not only the three that get displayed.
            val userIdArray = info.recommendAnchor.map { it.userId }
            SocialChatPrivacyChatLanvoTixService.get()
                .reportMusicianRecommendElementExposure(anchorList = userIdArray)
            hasReportedExposure = true
        }
        // The listener is replaced on each render, so a click uses the latest bean's action.
        mViewBinding.viewMore.limitClick {
            SocialChatPrivacyChatLanvoTixService.get()
                .reportMusicianRecommendMoreAppClick()
            info.action.goAction(context)
        }
        mViewBinding.tvDateTime.apply {
            FontManager.applyProductSansBoldTypeface(this)
            text = info.recommendDate
        }
        // Clearing first keeps repeated renders from stacking duplicate items.
        mViewBinding.llContainer.removeAllViews()
        for ((index, recommendAnchorBean) in info.recommendAnchor.withIndex()) {
            // For example, with five anchors only indices 0, 1 and 2 get views, and the loop
            // breaks at index 3.
            if (index >= 3) { // 目前UI 最多加载前三个数据
                break
            }
            SocialChatPrivacyChatMusicianRecommendItemView(context)
                .apply {
                    renderData(recommendAnchorBean, msgId)
                }
                .let {
                    mViewBinding.llContainer.addView(it)
                }
        }
        mViewBinding.root.background = background
    }

    companion object
}
