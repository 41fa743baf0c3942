/*
 * Adapter provider for one detail entry inside the horizontally scrolling heartbeat-sound card. It
 * claims items of the detail business model type and binds each into the detail item view together
 * with the stored tab name and index. When the adapter reports an item bound, it stops that view's
 * playback and passes the position and item to the registered listener. setTabInfo and
 * setItemClickListener store state that later bind calls read, so they take effect only for items
 * bound after them. The layout resource doubles as the view type.
 */
package com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.widget.HomeRoomFeedHorizontalHeartbeatSoundDetailItemView
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 *
 * 描述 房间首页全屏card-横向滑动心跳声音详情Item-Provider
 *
 */
class HomeRoomFeedHorizontalHeartbeatSoundDetailItemProvider : ViewHolderProvider() {

    /**
     * tabName stays null and tabIndex stays 0 until setTabInfo runs.
     */
    private var tabName: String? = null
    private var tabIndex: Int = 0
    /**
     * itemClickListener2 may be null, in which case binding still stops playback but notifies no
     * one.
     */
    private var itemClickListener2: ((position: Int, bean: HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel) -> Unit)? = null

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_horizontal_heart_beat_sound_detail_item_provider
    }

    /**
     *
     * 是否是检查的item数据
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(30901)
        // Matching is by runtime type only, so every detail business model goes to this provider
        // whatever its position.
        val isRightBean = item is HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel
        MethodTracer.o(30901)
        return isRightBean
    }

    override fun getViewType(): Int {
        return R.layout.home_room_feed_horizontal_heart_beat_sound_detail_item_provider
    }

    /**
     * 初始化ViewHolder相关信息
     */
    override fun convert(
        mContext: Context, holder: DevViewHolder, item: ItemBean,
        position: Int,
    ) {
        MethodTracer.i(30906)
        // The casts rely on matchesItem having accepted the item. A holder that is not an
        // LzViewHolder, or an item of another type, throws ClassCastException.
        bindView(mContext, holder as LzViewHolder<*>, item as HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel, position)
        MethodTracer.o(30906)
    }

    /**
     * 绑定数据到view
     */
    fun bindView(
        context: Context, holder: LzViewHolder<*>, item: HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel,
        position: Int,
    ) {
        MethodTracer.i(30902)

        val detailItemView = holder.getView<HomeRoomFeedHorizontalHeartbeatSoundDetailItemView>(R.id.liveHorizontalHeartbeatSoundDetailItemView)
        // If setTabInfo was never called, tabName.toString() passes the text "null". If the view
        // lookup returns null, nothing is rendered.
        detailItemView?.renderData(tabName.toString(), tabIndex, item)

        MethodTracer.o(30902)
    }

    override fun onItemBound(
        context: Context,
        viewHolder: DevViewHolder,
        itemBean: ItemBean,
        position: Int,
    ) {
        MethodTracer.i(30907)
        onDetailItemBound(context, viewHolder as LzViewHolder<*>, itemBean as HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel, position)
        MethodTracer.o(30907)
    }

    /**
     * 停止当前播放并通知外部监听
     */
    fun onDetailItemBound(
        context: Context, holder: LzViewHolder<*>, item: HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel,
        position: Int,
    ) {
        MethodTracer.i(30903)
        // The base class's onItemBound runs first, before playback is stopped and the listener is
        // called.
        super.onItemBound(context, holder, item, position)

        holder.itemView.let {
            val detailItemView = it.findViewById<HomeRoomFeedHorizontalHeartbeatSoundDetailItemView>(R.id.liveHorizontalHeartbeatSoundDetailItemView)
            detailItemView.stopPlayback()
            // The listener receives the same position the adapter passed to onItemBound, along
            // with the already-cast item.
            itemClickListener2?.invoke(position, item)
        }

        MethodTracer.o(30903)
    }

    fun setTabInfo(tabName: String, tabIndex: Int) {
        MethodTracer.i(30904)
        this.tabName = tabName
        this.tabIndex = tabIndex
        MethodTracer.o(30904)
    }

    fun setItemClickListener(itemClickListener2: ((Int, HomeRoomFeedHorizontalHeartbeatSoundDetailItemBizModel) -> Unit)?) {
        this.itemClickListener2 = itemClickListener2
    }

    companion object
}
