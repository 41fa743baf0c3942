/*
 * Supplies the list row for LiveCardHolder items: the layout id doubles as the view type, create
 * builds a PBLiveHomeHolderItemHolder, and binding only writes a log line. convert casts the
 * holder and the data without checks, so it relies on matchesItem and create pairing this provider
 * with its own holder and item type.
 */
package com.zentezo.heiye.home.livehome.providers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.livehome.mvp.model.LiveCardHolder
import com.zentezo.heiye.home.livehome.providers.holder.PBLiveHomeHolderItemHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.lzlogan.Logz

class PBLiveHomeHolderItemProvider: ItemProvider() {

    companion object {}

    override fun getViewType(): Int {
        return R.layout.home_home_holder_item
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_home_holder_item
    }

    override fun convert(context: Context, helper: DevViewHolder, data: ItemBean, pos: Int) {
        // Unchecked casts throw ClassCastException if a different holder or item ever reaches this
        // provider.
        bindData(context, helper as PBLiveHomeHolderItemHolder, data as LiveCardHolder, pos)
    }

    override fun matchesItem(item: Any, pos: Int): Boolean {
        return item is LiveCardHolder
    }

    override fun create(view: View, parent: ViewGroup): PBLiveHomeHolderItemHolder = createHolder(view)

    private fun bindData(context: Context, holder: PBLiveHomeHolderItemHolder, data: LiveCardHolder, pos: Int) {
        // No views are bound here, so the row shows only the layout's static content.
        Logz.tag("PBLiveHomeHolderItemPro").i("PBLiveHomeHolderItemProvider convert")
    }

    private fun createHolder(view: View): PBLiveHomeHolderItemHolder = PBLiveHomeHolderItemHolder(view)
}
