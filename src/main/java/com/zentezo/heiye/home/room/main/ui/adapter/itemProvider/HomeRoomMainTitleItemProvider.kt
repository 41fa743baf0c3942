/*
 * Supplies the row for feed title beans to the multi-type adapter. matchesItem picks out
 * HomeRoomMainFeedTitleBean items, and getViewType and getLayoutRes both return the same title
 * layout. convert casts the holder and item and passes them to bindTitle. bindTitle changes the
 * text and icon only for tabId "10009".
 */
package com.zentezo.heiye.home.room.main.ui.adapter.itemProvider

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainFeedTitleBean
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.common.user.manager.UserSettingManager

import ui.adapter.ViewHolderProvider

class HomeRoomMainTitleItemProvider : ViewHolderProvider() {

    companion object {}

    /**
     * The adapter uses this to route items here; convert's cast depends on it.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomMainFeedTitleBean
    }

    override fun getViewType(): Int {
        return R.layout.home_room_main_feed_title_item_view
    }


    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        // Throws ClassCastException if the holder is not an LzViewHolder or the item is not a
        // HomeRoomMainFeedTitleBean.
        bindTitle(context, holder as LzViewHolder<*>, item as HomeRoomMainFeedTitleBean, position)
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_main_feed_title_item_view;
    }


    fun bindTitle(context: Context,holder: LzViewHolder<*>, item: HomeRoomMainFeedTitleBean, position: Int){
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tvTitle)
        // The setting is read again on every bind, so a rebound row shows the current value.
        val isCloseRecAutoPush= UserSettingManager.get().isCloseRecAutoPush()
        // For tabId "10009", home_room_main_feed_title is shown when auto-push is not closed, and
        // the hot title when it is closed. Any other tabId leaves the TextView unchanged.
        if (item.tabId== "10009"){
            tvTitle.text=if (!isCloseRecAutoPush)getString(R.string.home_room_main_feed_title) else getString(R.string.home_room_main_feed_hot_title)
        }
        val viewTitleIcon = holder.itemView.findViewById<ImageView>(R.id.tvTitleIcon)
        // The icon background is set only for the same tab.
        if (item.tabId== "10009"){
            viewTitleIcon.setBackgroundResource(R.drawable.home_room_main_feed_icon_title);
        }

    }

}
