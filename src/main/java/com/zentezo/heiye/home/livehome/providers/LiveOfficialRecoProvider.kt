/*
 * Binds LiveOfficialRecommend items into square cards inside a multi-type adapter and forwards
 * clicks to an optional listener. The adapter matches items through isInstance, uses the layout id
 * as the view type, builds holders that carry the callback, and then calls convert to fill each
 * recycled view. Mark loading and the wave animation all go through one lazily created
 * HomeRoomInfoStreamLogic, which every bound card shares.
 */
package com.zentezo.heiye.home.livehome.providers

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.livehome.bean.LiveOfficialRecommend
import com.zentezo.heiye.home.livehome.logic.HomeRoomInfoStreamLogic
import com.zentezo.heiye.home.livehome.providers.holder.LiveOfficialRecoItemHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView

import app.base.common.utils.DensityUtils

/**
 * Item provider for the official recommended live room cards.
 */
class LiveOfficialRecoProvider(
    private val itemWidth: Int,
    val itemClickListener: ((position: Int, item: LiveOfficialRecommend) -> Unit)? = null,
    val callback: ((View, item: LiveOfficialRecommend, position: Int) -> Unit)? = null
) :
    ItemProvider<LiveOfficialRecommend, LiveOfficialRecoItemHolder>() {
    /**
     * A single instance is created on the first bind and reused for every card this provider
     * binds.
     */
    private val homeRoomInfoStreamLogic by lazy { HomeRoomInfoStreamLogic() }
    /**
     * Built once and reused for each cover load; the placeholder avatar shows until the cover
     * image arrives.
     */
    private val imageLoaderOptions by lazy {
        ImageLoaderOptions
            .Builder()
            .centerCrop()
            .placeHolder(R.drawable.home_default_card_user_avatar)
            .dontAnimate()
            .build()
    }

    /**
     * Only LiveOfficialRecommend items match this provider.
     */
    override fun isInstance(item: Any, position: Int) = item is LiveOfficialRecommend

    /**
     * The same layout id is returned as the view type, so each provider in the adapter needs its
     * own layout to keep view types distinct.
     */
    override fun layout() = R.layout.home_official_reco_item

    override fun viewType() = R.layout.home_official_reco_item

    /**
     * callback is handed to the holder; this file does not invoke it anywhere else.
     */
    override fun create(view: View) = LiveOfficialRecoItemHolder(view, callback)

    override fun convert(
        context: Context,
        helper: LiveOfficialRecoItemHolder,
        data: LiveOfficialRecommend,
        position: Int
    ) {
        helper.itemView.apply {
            // Width and height both come from itemWidth, so the card is always square; for
            // example, 300 gives a 300 by 300 card.
            findViewById<CardView>(R.id.cardView).layoutParams.apply {
                width = itemWidth
                height = itemWidth
            }
            helper.bind(data)
            LZImageLoader.getInstance().displayImage(data.cover, findViewById(R.id.ivCover), imageLoaderOptions)
            // A null value is written as empty text so that a recycled view does not keep the
            // previous item's number.
            findViewById<TextView>(R.id.tvTotalNumber).text =
                data.totalNumber?.toString() ?: ""
            findViewById<TextView>(R.id.tvTabName).text = data.tabName ?: ""
            findViewById<TextView>(R.id.tvName).text = data.name ?: ""
            findViewById<LtSvgaImageView>(R.id.svgaLaunchMark).apply {
                // Visibility is set on every bind, including GONE, so a reused view never shows an
                // earlier item's launch mark; the load below runs only under the same condition.
                visibility = if (DensityUtils.isNotNull(data.launchMark)) View.VISIBLE else View.GONE
            }
            if (DensityUtils.isNotNull(data.launchMark)) {
                homeRoomInfoStreamLogic.loadLaunchMark(
                    context,
                    findViewById(R.id.svgaLaunchMark),
                    data.launchMark?.url
                )
            }
            findViewById<LtSvgaImageView>(R.id.svgaIvMark).apply {
                // Both a null and an empty svgaMark hide this view and skip the load.
                visibility = if (data.svgaMark?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
            if (data.svgaMark?.isNotEmpty() == true) {
                homeRoomInfoStreamLogic.loadSvgaMark(
                    context,
                    findViewById(R.id.svgaIvMark),
                    data.svgaMark
                )
            }

            // Start the wave animation only if the player is shown and not already running
            if (findViewById<LtSvgaImageView>(R.id.svgaPlayer) != null) {
                // The wave only starts when the player is visible and not already animating, so
                // rebinding a card does not restart a running wave.
                if (findViewById<LtSvgaImageView>(R.id.svgaPlayer).visibility == View.VISIBLE) {
                    if (!findViewById<LtSvgaImageView>(R.id.svgaPlayer).isAnimating()) {
                        homeRoomInfoStreamLogic.playSvgaAsset(
                            findViewById<LtSvgaImageView>(R.id.svgaPlayer),
                            "svga/anim_wave_white_90.svga"
                        )
                    }
                }
            }
        }
    }

    override fun onClick(
        context: Context,
        helper: LiveOfficialRecoItemHolder,
        data: LiveOfficialRecommend,
        position: Int
    ) {
        super.onClick(context, helper, data, position)
        // Runs after the base click handling and does nothing when no listener was supplied.
        itemClickListener?.invoke(position, data)
    }
}
