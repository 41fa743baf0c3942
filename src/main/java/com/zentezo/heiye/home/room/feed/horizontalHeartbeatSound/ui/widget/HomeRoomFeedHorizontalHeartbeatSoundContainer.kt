/*
 * Shows one group of heartbeat sound cards as a title over a horizontal list. The view builds its
 * layout, list and adapter once in init, and renderData is called for each model. renderData sets
 * the title, passes the tab name and feed position to the card provider, then replaces the list's
 * items.
 */
package com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalHeartBeatSoundContainerBinding
import com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.adapter.itemProvider.HomeRoomFeedHorizontalHeartbeatSoundDetailItemProvider
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalHeartbeatSoundBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

/**
 * 横向滑动心跳声音: the group title over a horizontal list of heartbeat sound cards.
 */
class HomeRoomFeedHorizontalHeartbeatSoundContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: HomeRoomFeedHorizontalHeartBeatSoundContainerBinding

    /**
     * Kept as a field so renderData can update its tab info after the adapter has been built
     * around it.
     */
    private val detailItemProvider = HomeRoomFeedHorizontalHeartbeatSoundDetailItemProvider()

    private val adapter: LzMultipleItemAdapter<ItemBean>

    init {
        orientation = VERTICAL
        // The two-argument inflate attaches the layout's views straight to this container.
        binding = HomeRoomFeedHorizontalHeartBeatSoundContainerBinding.inflate(LayoutInflater.from(context), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter gets the RecyclerView and the single provider that binds every card.
        adapter = LzMultipleItemAdapter(binding.recyclerView, detailItemProvider)
        binding.recyclerView.adapter = adapter
    }

    /**
     * position is the card's place in the feed; the cards report it as their tab index.
     */
    fun renderData(tabName: String, position: Int, data: HomeRoomFeedHorizontalHeartbeatSoundBizModel) {
        binding.groupTitle.text = data.title
        // Runs before setNewData, so the cards bound from the new data already see this tab name
        // and position.
        detailItemProvider.setTabInfo(tabName, position)
        // The cards are copied into a new mutable list typed as ItemBean, the element type the
        // adapter takes.
        adapter.setNewData(data.heartbeatSoundList.toMutableList<ItemBean>())
    }
}
