/*
 * Shows one combined banner block: a single clickable image card next to a carousel of banner
 * cards. renderData saves the tab name and the single card in fields. The click listener is set
 * once in init and reads those fields, so it always acts on the latest render. A click runs the
 * card's action and reports it with the tab name and banner id. The exports callback gets the
 * single card, and exportsBanner is passed on to the carousel for its cards.
 */
package com.zentezo.heiye.home.room.feed.matchBanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchBannerViewCombinationBannerBinding
import com.zentezo.heiye.home.room.feed.matchBanner.lanvoTix.HomeRoomFeedMatchBannerLanvoTixService
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerBannerCardDetailItemBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerCombinationBannerInfoBizModel
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import effect2.EffectState

/**
 * 组合 banner: a single banner card beside a carousel of banner cards.
 */
class HomeRoomFeedMatchBannerCombinationBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        HomeRoomFeedMatchBannerViewCombinationBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Saved on each render for the click report; it is null until the first renderData call.
     */
    private var tabName: String? = null

    /**
     * A click does nothing while this is null.
     */
    private var singleBanner: HomeRoomFeedMatchBannerBannerCardDetailItemBizModel? = null

    init {
        // The listener is set only once, so it reads the fields rather than values captured at
        // render time.
        binding.ivSingleBanner.setOnClickListener {
            singleBanner?.let {
                it.action.goAction(context)
                HomeRoomFeedMatchBannerLanvoTixService.get()
                    .onFeedMatchBannerSingleBannerCardAppClick(tabName, it.bannerId)
            }
        }
    }

    /**
     * exports receives the single card when it is shown; exportsBanner each carousel card as it is
     * exposed.
     */
    fun renderData(
        model: HomeRoomFeedMatchBannerCombinationBannerInfoBizModel,
        tabName: String,
        exports: ((HomeRoomFeedMatchBannerBannerCardDetailItemBizModel) -> Unit)?,
        exportsBanner: ((HomeRoomFeedMatchBannerBannerCardDetailItemBizModel) -> Unit)?
    ) {
        this.tabName = tabName
        // Set even when the model has no single card, so a click after such a render does nothing.
        singleBanner = model.singleBannerInfo
        model.singleBannerInfo?.let {
            binding.ivSingleBanner.setVisible()
            // The cover URL is played as an effect instead of being set as a plain image.
            binding.ivSingleBanner.playAnim(EffectState(it.coverURL))
            exports?.invoke(it)
        } ?: binding.ivSingleBanner.setGone()
        model.bannerInfo?.let {
            binding.bannerView.setVisible()
            // Index 0 is passed as the first argument; the tab name and exportsBanner go to the
            // carousel for its own reports.
            binding.bannerView.renderData(0, it.bannerList, tabName, exportsBanner)
        } ?: binding.bannerView.setGone()
    }
}
