/*
 * Generic holder for any ItemBean that reports full vertical visibility. It checks through
 * ScreenUtils at ratio 1f and then passes the view, data and adapterPosition to the callback.
 * callback is a var, so it can be swapped after construction.
 */
package com.zentezo.heiye.home.livehome.providers.holder

import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.util.ScreenUtils

class PBLiveHomeCardItemHolder<T : ItemBean>(
    view: View,
    var callback: ((View, T, Int) -> Unit)? = null
) : LzViewHolder<T>(view) {
    /**
     * item 是否可见，完全显示才算显示
     */
    override fun isItemVisible(): Boolean {
        return ScreenUtils.isViewVisibleVertically(itemView, 1f)
    }

    /**
     * item 可见之后显示的处理
     */
    override fun onItemVisible() {
        super.onItemVisible()
        // Skips the callback while data is still null.
        data?.let {
            callback?.invoke(itemView, it, adapterPosition)
        }
    }
}
