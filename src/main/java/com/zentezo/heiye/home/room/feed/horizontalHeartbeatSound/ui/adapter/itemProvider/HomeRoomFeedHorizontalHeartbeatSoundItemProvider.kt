/*
 * Adapter provider for the horizontally scrolling heartbeat-sound card itself. It claims items of
 * the horizontal business model type and passes each to the container view for rendering, together
 * with the constructor's tab name and the adapter position. Unlike the detail provider, its tab
 * name is fixed at construction and cannot be null, so no setup call is needed before binding.
 */
package com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.widget.HomeRoomFeedHorizontalHeartbeatSoundContainer
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalHeartbeatSoundBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 *
 * 描述 房间首页全屏card-横向滑动心跳声音Item-Provider
 *
 */
class HomeRoomFeedHorizontalHeartbeatSoundItemProvider(
    private val tabName: String,
    private val onItemEventListener: HomeRoomMainCardOnItemEventListener
) : ViewHolderProvider() {


    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_horizontal_heart_beat_sound_item_provider
    }

    /**
     *
     * 是否是检查的item数据
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(30908)
        // Matching is by runtime type alone, so any horizontal business model in the list is
        // routed here.
        val isRightBean = item is HomeRoomFeedHorizontalHeartbeatSoundBizModel
        MethodTracer.o(30908)
        return isRightBean
    }

    override fun getViewType(): Int {
        return R.layout.home_room_feed_horizontal_heart_beat_sound_item_provider
    }

    /**
     * 初始化ViewHolder相关信息
     */
    override fun convert(
        mContext: Context, holder: DevViewHolder, item: ItemBean,
        position: Int,
    ) {
        MethodTracer.i(30910)
        // These casts assume matchesItem accepted the item. Any other holder or item type throws
        // ClassCastException.
        bindView(mContext, holder as LzViewHolder<*>, item as HomeRoomFeedHorizontalHeartbeatSoundBizModel, position)
        MethodTracer.o(30910)
    }

    /**
     * 绑定数据到view
     */
    fun bindView(
        context: Context, holder: LzViewHolder<*>, item: HomeRoomFeedHorizontalHeartbeatSoundBizModel,
        position: Int,
    ) {
        MethodTracer.i(30909)

        val contentView = holder.getView<HomeRoomFeedHorizontalHeartbeatSoundContainer>(R.id.liveHorizontalHeartbeatSoundContainer)
        // The adapter position is passed as the card's index. If the container view is missing,
        // the safe call skips rendering.
        contentView?.renderData(tabName, position, item)

        MethodTracer.o(30909)
    }

    companion object
}
