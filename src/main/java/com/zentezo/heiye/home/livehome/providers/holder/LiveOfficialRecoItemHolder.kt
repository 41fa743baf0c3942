/*
 * Binds an official recommendation card, starting its animations when it is attached and passing
 * exposure to a callback supplied by the caller. On attach it plays the wave animation when the
 * player is present and visible, and binds the live-status effect through a RoomMarkUseCase
 * created on first use. It then plays the top-right mark if the item has one. An exposure counts
 * only when isVisibleByRatio with a ratio of 1f accepts the item view.
 */
package com.zentezo.heiye.home.livehome.providers.holder

import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveStatus
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.effect.ui.widget.HyEffectView
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView
import homebean.OfficialRecoItem
import kotlin.jvm.functions.Function3
import roommark.RoomMarkUseCase
import viewutils.isVisibleByRatio

class LiveOfficialRecoItemHolder(
    val view: View,
    val callback: Function3<View, OfficialRecoItem, Int, Unit>?
) : LzViewHolder<OfficialRecoItem>(view) {

    /**
     * Created on the first bindRoomStatus call and reused for the rest of this holder's life.
     */
    val markUseCase: RoomMarkUseCase by lazy {
        RoomMarkUseCase()
    }

    override fun onViewAttachedToWindow() {
        MethodTracer.start(114813)
        super.onViewAttachedToWindow()
        // 处理直播动画
        val svgaPlayer: LtSvgaImageView? = view.findViewById(R.id.svgaPlayer)
        // The lookup is nullable, so a layout without the player, or a player that is not visible,
        // skips the wave animation.
        if (svgaPlayer != null && svgaPlayer.visibility == View.VISIBLE && !svgaPlayer.h()) {
            HomeLiveFlowInfoLogicManager.get()
                .playSvga(svgaPlayer, "svga/anim_wave_white_90.svga")
        }
        // 直播卡片状态动画
        bindRoomStatus(data)

        // The mark plays only for a non-empty topRightMark, and null data or a null mark skips it.
        if (data?.topRightMark?.isNotEmpty() == true) {
            HomeLiveFlowInfoLogicManager.get()
                .playRoomMark(
                    context,
                    view.findViewById(R.id.svgaRoomTopRightMark),
                    data?.topRightMark ?: ""
                )
        }
        MethodTracer.end(114813)
    }

    fun bindRoomStatus(item: OfficialRecoItem?) {
        MethodTracer.start(114814)
        // A null item passes a null liveStatus into HomeRoomFeedLiveStatus.from.
        markUseCase.bindStatus(
            view.findViewById<HyEffectView>(R.id.svgaLiveCardStatus),
            HomeRoomFeedLiveStatus.from(item?.liveStatus),
        )
        MethodTracer.end(114814)
    }

    fun isMarkBannerShown(): Boolean {
        MethodTracer.start(114815)
        val shown = view.findViewById<HomeLiveMarkBanner>(R.id.homeLiveMarkBanner).isBannerShowing()
        MethodTracer.end(114815)
        return shown
    }

    override fun onItemExposed() {
        MethodTracer.start(114816)
        super.onItemExposed()
        // Nothing is reported before data is bound, and the callback receives the root view, the
        // item and the adapter position.
        data?.let { itemData ->
            callback?.invoke(itemView, itemData, adapterPosition)
        }
        MethodTracer.end(114816)
    }

    override fun isVisibleForExposure(): Boolean {
        MethodTracer.start(114817)
        // Whether the item counts as exposed depends on isVisibleByRatio called with a ratio of
        // 1f.
        val visible = itemView.isVisibleByRatio(1f)
        MethodTracer.end(114817)
        return visible
    }

}
