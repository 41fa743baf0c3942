/*
 * Wraps an interact-product item and invokes the constructor's callback when the item becomes
 * visible rather than when it is clicked, passing the item view, its bound data and its adapter
 * position.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.viewHolder

import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct
import ui.util.ScreenUtils

class LiveGiftPanelGiftPageInteractGiftViewHolder(
    view: View,
    callBack: ((
        itemView: View,
        data: LiveInteractProduct,
        position: Int
    ) -> Unit)?
) :LzViewHolder<LiveInteractProduct>(view){

    private var itemClickCallback: ((itemView: View, data: LiveInteractProduct, position: Int) -> Unit?)? = null

    init {
        this.itemClickCallback = callBack
    }

    override fun isItemVisible(): Boolean {
        // counts as visible once a tenth of the item is shown horizontally
        return ScreenUtils.isViewVisibleHorizontally(itemView, 0.1f)
    }

    override fun onItemVisible() {
        super.onItemVisible()
        // Skipped while no data is bound; the position is read at call time, not at bind time.
        data?.let {
            itemClickCallback?.invoke(itemView, it, this.adapterPosition)
        }
    }
}
