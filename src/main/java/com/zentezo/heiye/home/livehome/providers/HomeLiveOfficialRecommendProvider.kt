/*
 * Binds official recommendation cards in a multi-type list: it supplies the layout, creates
 * holders, binds data and forwards clicks. Each card's CardView is forced square with side
 * itemWidth. The cover, count, names and mark banner come from the OfficialRecoItem. The top-right
 * SVGA mark and the wave animation are handed to HomeLiveFlowInfoLogicManager. Clicks run the base
 * handling, then the optional itemClickListener with the position and item, while callback is
 * passed to every holder.
 */
package com.zentezo.heiye.home.livehome.providers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.livehome.providers.holder.LiveOfficialRecoItemHolder
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView
import model.OfficialRecoItem

/**
 * 官方推荐
 */
class HomeLiveOfficialRecommendProvider constructor(private val itemWidth: Int,
                                                    private val itemClickListener: ((Int, OfficialRecoItem) -> Unit)?,
                                                    private val callback: ((View, OfficialRecoItem, Int) -> Unit)?) : ItemProvider<OfficialRecoItem, LiveOfficialRecoItemHolder>() {
    private val imageLoaderOptions by lazy {
        ImageLoaderOptions.Builder().centerCrop()
                .placeholder(R.drawable.home_default_card_user_avatar)
                .cacheToDisk()
                .build()
    }

    /**
     * viewType and layout return the same layout id, so the layout resource also serves as the
     * type key.
     */
    override fun viewType(): Int {
        return R.layout.home_official_reco_item
    }

    override fun layout(): Int {
        return R.layout.home_official_reco_item
    }

    override fun convert(context: Context, helper: LiveOfficialRecoItemHolder, data: OfficialRecoItem, pos: Int) {
        bindData(context, helper, data, pos)
    }

    override fun onItemClick(context: Context, helper: LiveOfficialRecoItemHolder, data: OfficialRecoItem, pos: Int) {
        notifyItemClick(context, helper, data, pos)
    }

    override fun isForViewType(item: Any, pos: Int): Boolean {
        // Matches any ItemBean instance, not only OfficialRecoItem.
        return item is ItemBean
    }

    override fun create(view: View, parent: ViewGroup): LiveOfficialRecoItemHolder = createHolder(view)

    private fun bindData(context: Context, holder: LiveOfficialRecoItemHolder, data: OfficialRecoItem, pos: Int) {
        with(holder.itemView) {
            (findViewById<CardView>(R.id.cardView).layoutParams).apply {
                // Width and height are both set to itemWidth; for example, 300 gives a 300 by 300
                // card.
                height = itemWidth
                width = itemWidth
            }
            holder.bindRoomStatus(data)
            LZImageLoader.getInstance().displayImage(data.getCoverUrl(), findViewById<ImageView>(R.id.ivCover),
                    imageLoaderOptions)
            // A null count shows empty text rather than "null".
            findViewById<TextView>(R.id.tvTotalNumber).text = data.getTotalNumber()?.toString() ?: ""
            findViewById<TextView>(R.id.tvTabName).text = data.getTabName() ?: ""
            findViewById<TextView>(R.id.tvName).text = data.getName() ?: ""
            findViewById<HomeLiveMarkBanner>(R.id.homeLiveMarkBanner).setMarkList(data.getMarkList())
            // The tab name view is visible only when the mark list is non-empty; a null or empty
            // list hides it, even though its text is still set.
            data.getMarkList()?.takeIf { it.isNotEmpty() }?.let {
                findViewById<View>(R.id.tvTabName).show()
            } ?: findViewById<View>(R.id.tvTabName).gone()
            findViewById<View>(R.id.svgaRoomTopRightMark).apply {
                // The mark view is shown only for a non-empty SVGA value, and the same check
                // guards playback below.
                this.visibleOrGone(data.getTopRightMarkSvga()?.isNotEmpty() == true)
            }
            data.getTopRightMarkSvga()?.takeIf {
                it.isNotEmpty()
            }?.let {
                HomeLiveFlowInfoLogicManager.get().showSvgaMark(context,
                        findViewById(R.id.svgaRoomTopRightMark),
                        it)
            }
            // Svga动画
            findViewById<LtSvgaImageView>(R.id.svgaPlayer)?.let { svgaImageView ->
                if (svgaImageView.visibility == View.VISIBLE && !svgaImageView.isAnimating) {
                    HomeLiveFlowInfoLogicManager.get().playSvga(
                            svgaImageView,
                            "svga/anim_wave_white_90.svga"
                    )
                }
            }
        }
    }

    /**
     * Each holder receives the same callback given to the provider.
     */
    private fun createHolder(view: View): LiveOfficialRecoItemHolder = LiveOfficialRecoItemHolder(view, callback)

    private fun notifyItemClick(context: Context, holder: LiveOfficialRecoItemHolder, data: OfficialRecoItem, pos: Int) {
        // Base click handling runs before the external listener.
        super.onItemClick(context, holder, data, pos)
        itemClickListener?.invoke(pos, data)
    }
}
