/*
 * Supplies the single-card recommend layout to the multi-type adapter and wraps each card in a
 * HomeRoomFeedRecommendHolder. The convert call routes to bindItemView, which runs the holder's
 * status animation and fills the card view. The onItemBound call routes to onBindItem, which runs
 * the base handling and then fires the exposure callback. The click callback is only handed to the
 * holder, which invokes it when the card leaves view.
 */
package com.zentezo.heiye.home.room.feed.recommend.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.recommend.bean.HomeRoomFeedRecommendCardBean
import com.zentezo.heiye.home.room.feed.recommend.ui.adapter.holder.HomeRoomFeedRecommendHolder
import com.zentezo.heiye.home.room.feed.recommend.ui.adapter.widget.HomeRoomFeedRecommendItemView
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

class HomeRoomFeedRecommendItemProvider(
    private val exposeCallback: ((
        position: Int,
        data: HomeRoomFeedRecommendCardBean
    ) -> Unit)? = null,
    private val clickCallback: ((
        itemView: View,
        data: HomeRoomFeedRecommendCardBean,
        position: Int
    ) -> Unit)? = null
) : ItemProvider() {
    override fun getViewType(): Int {
        // The layout resource id doubles as the view type, so two providers share a view type only
        // if they share this layout.
        return R.layout.home_room_feed_recommend_item
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_recommend_item
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is ItemBean
    }

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        return HomeRoomFeedRecommendHolder(view, clickCallback)
    }

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        // Both casts throw ClassCastException if the adapter hands over a holder or bean of
        // another type.
        bindItemView(context, holder as HomeRoomFeedRecommendHolder, data as HomeRoomFeedRecommendCardBean, position)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        onBindItem(context, holder as HomeRoomFeedRecommendHolder, data as HomeRoomFeedRecommendCardBean, position)
    }

    fun onBindItem(context: Context, helper: HomeRoomFeedRecommendHolder, data: HomeRoomFeedRecommendCardBean, position: Int) {
        super.onItemBound(context, helper, data, position)
        // Fires on every bound pass, with no de-duplication here, so a position that is bound
        // again reports again.
        exposeCallback?.invoke(position, data)
    }

    /**
     * The layout's root view must be a HomeRoomFeedRecommendItemView, or the cast inside this
     * method throws.
     */
    fun bindItemView(context: Context, helper: HomeRoomFeedRecommendHolder, data: HomeRoomFeedRecommendCardBean, position: Int) {
        helper.bindLiveStatus(data)
        (helper.itemView as HomeRoomFeedRecommendItemView).bindCard(data)
    }
}
