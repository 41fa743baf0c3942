/*
 * Gives each row its position as stable id, so an id follows the slot rather than the item held
 * there.
 */
package com.zentezo.hy.basic.ui.multiadapter

import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

class StableMultipleItemAdapter<T : ItemBean>(
    recyclerView: RecyclerView,
    vararg providers: ItemProvider
) : LzMultipleItemAdapter<T>(
    recyclerView,
    *providers
) {
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
