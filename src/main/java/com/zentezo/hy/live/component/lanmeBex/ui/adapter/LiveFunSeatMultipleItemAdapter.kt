/*
 * A multi-type list adapter over ItemBean rows, built from item providers passed to the parent,
 * which exposes the parent's provider registry to callers.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.adapter

import app.adapter.ProviderManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

class LiveFunSeatMultipleItemAdapter<T : ItemBean>(
    recyclerView: RecyclerView,
    vararg providers: ItemProvider
) : LzMultipleItemAdapter<T>(recyclerView, *providers) {

    /**
     * 适配器代理
     */
    fun getDelegate(): ProviderManager {
        return itemProviderRegistry
    }

}
