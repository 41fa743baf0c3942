/*
 * Binds a TrendInfo to an image-and-text item in a multi-type list and responds to the lifecycle
 * hooks inherited from LzViewHolder. When the item is attached, it renders live state on the item
 * view from the holder's current data. When the item becomes visible, it passes that view and data
 * to an optional callback. convert hands the data to the child view found by
 * R.id.view_image_and_text.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.view.View
import com.zentezo.heiye.trend.bean.TrendInfo
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.BaseTrendItemView
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.ImageAndTxtTrendItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.socialbusiness.R

/**
 * 图文
 */
class TrendingPhotosHolder(view: View) : LzViewHolder<TrendInfo>(view) {
    /**
     * Called from onViewVisible with the item view and its data; if it is left null, visibility
     * triggers nothing.
     */
    var mCobubCallBack: ((view: View, data: TrendInfo) -> Unit)? = null
    override fun onViewAttachToWindow() {
        super.onViewAttachToWindow()
        // Returns early when the holder has no data, so renderLiveState only gets a non-null
        // TrendInfo; the cast below throws if the item view is not a BaseTrendItemView.
        val trendInfo = data ?: return
        (itemView as BaseTrendItemView).renderLiveState(trendInfo)
    }

    override fun onViewInvisible() {
        super.onViewInvisible()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        // Same null guard: the callback never fires for a holder without data.
        val info = data ?: return

        mCobubCallBack?.invoke(itemView, info)

    }

    override fun onViewEnter(enter: Boolean) {
        super.onViewEnter(enter)
    }

    override fun convert(context: Context, provider: ItemProvider<TrendInfo, DevViewHolder<ItemBean>>, data: TrendInfo, position: Int) {
        super.convert(context, provider, data, position)
        // Binds using convert's data parameter, not the holder's data field.
        val imageAndTxtTrendItemView: ImageAndTxtTrendItemView = getView(R.id.view_image_and_text)
        imageAndTxtTrendItemView.setData(data)
    }
}
