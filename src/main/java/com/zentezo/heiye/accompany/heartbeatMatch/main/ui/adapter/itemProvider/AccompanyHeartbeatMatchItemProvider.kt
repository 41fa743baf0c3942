/*
 * Adapts anchor-info models to the heartbeat-match card layout for a multi-type adapter.
 * matchesItem routes only AccompanyHeartbeatMatchMainAnchorInfoBizModel items here,
 * createViewHolder wraps the inflated view, and convert forwards to bindItem, which fills the card
 * view and sets its opacity from the adapter position.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainAnchorInfoBizModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.adapter.itemView.AccompanyHeartbeatMatchMainItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

class AccompanyHeartbeatMatchItemProvider : ViewHolderProvider() {
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is AccompanyHeartbeatMatchMainAnchorInfoBizModel
    }

    override fun getViewType(): Int {
        // The layout resource id doubles as the view type, so any provider using another layout
        // gets a different type.
        return R.layout.accompany_view_heartbeat_match_item
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_view_heartbeat_match_item
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
        return ItemViewHolder(view)
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindItem(context, holder, item, position)
    }

    inner class ItemViewHolder(view: View) : LzViewHolder<ItemBean>(view) {

        override fun onViewRecycled() {
            super.onViewRecycled()
        }
    }

    fun bindItem(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        (helper?.itemView as? AccompanyHeartbeatMatchMainItemView)?.apply {
            (data as? AccompanyHeartbeatMatchMainAnchorInfoBizModel)?.run {
                this@apply.bindData(this)
                helper.itemView.visibility = View.VISIBLE
            }
        }

        // Opacity fades with position: 0 is opaque, 1 is 0.7, 2 is 0.2, and every later position
        // is fully transparent, e.g. position 5 gets alpha 0.
        when (position) {
            0 -> {
                helper.itemView.alpha = 1f
            }
            1 -> {
                helper.itemView.alpha = 0.7f
            }
            2 -> {
                helper.itemView.alpha = 0.2f
            }
            else -> {
                helper.itemView.alpha = 0f
            }
        }
    }

}
