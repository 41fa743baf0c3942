/*
 * Binds a gift reward item to a list cell and forwards lifecycle pause and resume to its
 * GiftRewardItemView. It reports exposure through an optional callback, both when the view becomes
 * visible and when it enters. The item view can replace its own adapter entry, and the replacement
 * takes over the old entry's state before it is stored.
 */
package com.zalnera.giftreward.ui.itemprovider

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import com.zalnera.giftreward.R
import com.zalnera.giftreward.itembean.GiftRewardItemBean
import com.zalnera.giftreward.ui.widgets.GiftRewardItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * mCollapsedStatus is shared with the item view, together with the position, on every bind.
 */
class GiftRewardListItemHolder(
    view: View,
    private val mCollapsedStatus: SparseBooleanArray,
    private var onExposedFunc: ((itemView: View, data: GiftRewardItemBean) -> Unit)? = null,
) :
    LzViewHolder<GiftRewardItemBean>(view) {

    private val rootView = view
    private var giftRewardItemView: GiftRewardItemView? = null

    /**
     * Stays null until convert runs, so exposure events before the first bind invoke nothing.
     */
    private var itemData: GiftRewardItemBean? = null

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        giftRewardItemView?.onPause()
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        giftRewardItemView?.onResume()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        itemData?.let {
            onExposedFunc?.invoke(rootView, it)
        }
    }

    @Throws(Exception::class)
    override fun convert(
        context: Context,
        provider: ItemProvider<GiftRewardItemBean, DevViewHolder<ItemBean>>,
        data: GiftRewardItemBean,
        position: Int,
    ) {
        super.convert(context, provider, data, position)
        itemData = data
        // Looked up again on each bind. If it is null, setData and the lifecycle forwarding are
        // skipped.
        giftRewardItemView = getView(R.id.common_item_view_gift_reward) as GiftRewardItemView?
        giftRewardItemView?.setData(data, mCollapsedStatus, position) { newItemBean, position ->
            //替换前沿用该位置原有数据的状态
            val itemBean = mAdapter.getData()[position]
            // Only a GiftRewardItemBean can pass on its state. Any other entry leaves the new
            // bean's own state unchanged.
            if (itemBean is GiftRewardItemBean) {
                newItemBean.setState(itemBean.getState())
            }
            mAdapter.setData(position, newItemBean)
        }
    }

    override fun onViewEnter(enter: Boolean) {
        super.onViewEnter(enter)
        // Leaving the view reports nothing. Entering calls the same callback as onViewVisible.
        if (enter) {
            itemData?.let {
                onExposedFunc?.invoke(rootView, it)
            }
        }
    }
}
