/*
 * Binds a card of heartbeat sound group data in a multi-type list: matchesItem claims
 * HomeRoomFeedHeartbeatSoundGroupBean items, and convert casts the holder and bean and calls
 * bindItem. bindItem finds the item view inside the card layout and passes it the tab name, the
 * bean and an adjusted position.
 */
package app.home.heartbeat

import android.content.Context
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.heartbeatSound.bean.HomeRoomFeedHeartbeatSoundGroupBean
import com.zentezo.heiye.home.room.feed.heartbeatSound.ui.adapter.widget.HomeRoomFeedHeartbeatSoundItemView
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * tabName and the listener are fixed for each provider, and the listener is read on every bind to
 * get the current top area size.
 */
class HomeRoomHeartbeatSoundProvider(
    private val tabName: String,
    private val onItemEventListener: HomeRoomMainCardOnItemEventListener

) :
    ViewHolderProvider() {
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomFeedHeartbeatSoundGroupBean
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        bindItem(context, holder as LzViewHolder<*>, bean as HomeRoomFeedHeartbeatSoundGroupBean, position)
    }

    override fun getViewType(): Int {
        return R.layout.home_room_feed_heartbeat_sound_card_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_heartbeat_sound_card_item_provider
    }

    /**
     * For example, adapter position 5 with 2 top area items binds the group as index 3.
     */
    fun bindItem(context: Context, helper: LzViewHolder<*>, data: HomeRoomFeedHeartbeatSoundGroupBean, position: Int) {
        val view = helper.itemView.findViewById<HomeRoomFeedHeartbeatSoundItemView>(R.id.feedHeartbeatSoundItemView)
        // Position is counted without the items of the top area
        view.bindGroup(tabName, data, position - onItemEventListener.getTopAreaItemSize())
    }

}
