/*
 * Binds live media cards in a multi-type list. isInstance claims only live LiveMediaCard items and
 * records each card's position by liveId. convert fills the cover, listener count, name, optional
 * tag and a horizontal row of mic avatars padded to eight slots. Every click path (whole card,
 * avatar, enter button, any mic slot) ends in startToLivePage, which opens the live studio and
 * sends exposure and click reports. The mic row's layout manager, decoration and adapter are built
 * once per holder and reused on later binds.
 */
package com.zentezo.zalnera.livebusiness.kotlin.livehome.provider

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.livebusiness.kotlin.livehome.models.bean.LiveCardMic
import com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.holders.LiveMediaCardHolder
import com.zalnera.base.model.beans.ReportDataUtils
import com.zalnera.common.glide.GlideImageLoader
import com.dorvinia.cylavik.common.base.router.service.AppRouter
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.report.LiveReportUtils
import com.dorvinia.cylavik.livebusiness.exposure.manager.LiveCardExposureManager
import kotlin.math.roundToInt

class LiveMediaCardProvider : ItemProvider<LiveMediaCard, LiveMediaCardHolder>() {

    /**
     * liveId 与 position 的对应关系
     */
    private val liveIdPositionMap: HashMap<Long, Int> = HashMap()

    override fun layout(): Int {
        return R.layout.view_live_media_card
    }

    /**
     * The layout id doubles as the view type key, so this provider's type matches its layout
     * resource.
     */
    override fun viewType(): Int {
        return R.layout.view_live_media_card
    }

    override fun onClick(
        context: Context,
        helper: LiveMediaCardHolder,
        data: LiveMediaCard,
        position: Int
    ) {
        super.onClick(context, helper, data, position)
        startToLivePage(context, data, position)
    }


    override fun create(parent: View): LiveMediaCardHolder {
        return LiveMediaCardHolder(parent)
    }

    /**
     * Besides answering the type query, this records the position as a side effect, so the map
     * reflects whichever positions the adapter has most recently asked about; non-live cards fall
     * through to other providers.
     */
    override fun isInstance(item: Any, position: Int): Boolean {
        var result = (item is LiveMediaCard) && item.isLive
        if (result) {
            liveIdPositionMap[(item as LiveMediaCard).liveId] = position
        }
        return result
    }

    /**
     * Unknown liveIds give -1, and the elvis fallback also yields -1.
     */
    fun getLiveIdPosition(liveId: Long): Int {
        return if (liveIdPositionMap.containsKey(liveId)) {
            liveIdPositionMap[liveId] ?: -1
        } else {
            -1
        }
    }

    /**
     * Feeds the event name "recommend_<tab>" in startToLivePage; if never set, interpolation
     * produces "recommend_null".
     */
    var selectedTabName: String? = null

    override fun convert(
        context: Context,
        helper: LiveMediaCardHolder,
        data: LiveMediaCard,
        position: Int
    ) {
        val liveBean = data.live
        val bgView = helper.getViewById<ImageView>(R.id.iv_bg)
        GlideImageLoader.loadRoundCornerImage(helper.context, liveBean.image, bgView, 8)
        helper.loadAnimation()
        helper.setText(R.id.tv_count, liveBean.totalListeners.toString())
        helper.bindValueListener(liveBean)
        helper.setText(R.id.tv_live_room_name, liveBean.name)
        // One listener is shared by the avatar and the enter button, and it captures the position
        // passed to this bind.
        val startListener = View.OnClickListener {
            startToLivePage(context, data, position)
        }
        helper.setOnClickListener(R.id.fl_avatar, startListener)
        helper.setOnClickListener(R.id.tv_enter, startListener)
        val micRecyclerView = helper.getViewById<RecyclerView>(R.id.mic_recyclerview)
        // The adapter is null only on the first bind of this holder, so the decoration is added
        // once rather than stacking extra offsets on each rebind.
        if (micRecyclerView.adapter == null) {
            val itemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val lp = view.layoutParams as RecyclerView.LayoutParams
                    val position = lp.viewLayoutPosition
                    // Every item gets 10dp on the left and the last gets 2dp on the right; at
                    // density 3 that is 30px left and 6px right.
                    if (position == state.itemCount - 1) {
                        outRect.right = (2 * context.resources.displayMetrics.density).roundToInt()
                    }
                    outRect.left = (10 * context.resources.displayMetrics.density).roundToInt()
                }
            }
            micRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            micRecyclerView.isNestedScrollingEnabled = false
            micRecyclerView.addItemDecoration(itemDecoration)
            micRecyclerView.adapter = MicAdapter()
        }
        // This cast relies on the block above having installed a MicAdapter on this view.
        val micAdapter = micRecyclerView.adapter as MicAdapter
        // A null avatar list becomes empty, so the row still shows eight placeholders; with 3
        // avatars, 5 placeholders are added, while 10 avatars are shown without padding.
        val placeHolder = (liveBean.onlineUserAvatars?.map {
            LiveCardMic(it, false)
        } ?: emptyList()).toMutableList()
        // 不足 8 个时用占位补齐
        if (placeHolder.size < 8) {
            for (i in 0 until (8 - placeHolder.size)) {
                placeHolder.add(LiveCardMic("", true))
            }
        }
        micAdapter.setNewData(placeHolder)
        // The tag row is hidden first so a recycled holder does not keep a previous card's tag; it
        // is shown again only for a non-empty ppTags.
        helper.setVisible(R.id.ll_tag, false)
        // Reassigned on each bind so mic taps open the card currently bound, not the one from an
        // earlier bind.
        micAdapter.mCallBack = {
            startToLivePage(context, data, position)
        }

        liveBean.ppTags?.let {
            if (it.size > 0) {
                helper.setVisible(R.id.ll_tag, true)
                // Only the first tag's icon is used; the board text comes from the introduction,
                // not from the tag.
                val firstTag = it.first()
                val tagImage = helper.getViewById<ImageView>(R.id.iv_tag)
                GlideImageLoader.loadImage(helper.context, firstTag.iconUrl, tagImage)
                helper.setText(R.id.tv_board, liveBean.introduction)
            }
        }

    }

    private fun startToLivePage(context: Context, data: LiveMediaCard, position: Int) {
        AppRouter.liveStudio.startLivestudioActivity(
            context,
            data.liveId
        )
        // The exposure report receives position minus one, so position 3 is reported as 2.
        LiveCardExposureManager.getInstance()
            .reportCardExpose(position - 1, data, "others", 1)
        LiveReportUtils.reportEvent(
            "",
            "recommend_$selectedTabName",
            ReportDataUtils.createReportData(1)
        )
        LiveCardExposureManager.getInstance().reportClick(data.liveId)
    }

    override fun getPrefetchCount(): Int {
        return 6
    }

    /**
     * Draws one mic slot: placeholders hide the avatar and show the placeholder view, while real
     * entries load the avatar with a 4f bordered circle.
     */
    private class MicAdapter :
        BaseQuickAdapter<LiveCardMic, LzViewHolder<LiveCardMic>>(R.layout.view_live_mic) {
        var mCallBack: (() -> Unit)? = null

        override fun convert(helper: LzViewHolder<LiveCardMic>, item: LiveCardMic) {
            if (item.isPlaceholder) {
                helper.setVisible(R.id.iv_mic, false)
                helper.setVisible(R.id.tv_placeHolder, true)
            } else {
                helper.setVisible(R.id.iv_mic, true)
                helper.setVisible(R.id.tv_placeHolder, false)
                val micImage = helper.getViewById<ImageView>(R.id.iv_mic)
                GlideImageLoader.loadImageWithOptions(
                    helper.context,
                    item.avatar,
                    micImage,
                    GlideImageLoader.createBorderOptions(
                        helper.context,
                        4f,
                        helper.context.resources.getColor(R.color.color_aad0d9),
                        R.drawable.bg_circle_white_70
                    )
                )
            }
            // Reads mCallBack at click time, so a tap before any callback is set does nothing.
            helper.itemView.setOnClickListener {
                mCallBack?.invoke()
            }
        }


    }
}
