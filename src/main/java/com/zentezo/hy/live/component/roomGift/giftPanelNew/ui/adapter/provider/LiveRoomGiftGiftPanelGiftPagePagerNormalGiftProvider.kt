/*
 * Renders a pager page of normal gifts. matchesItem accepts a LiveRoomGiftGiftPanelGiftGroupBean
 * only when its groupType is 1. When binding, the code hooks the page's recycler view so item
 * clicks are forwarded with the page's groupId, and then renders giftProduct into it. Unlike the
 * decoration page provider, it has no empty-state branch: an empty list is passed straight to
 * renderData.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

public class LiveRoomGiftGiftPanelGiftPagePagerNormalGiftProvider : ViewHolderProvider() {

    companion object {}

    // 上游item点击事件
    private var itemClickListener: Function4<Long, LiveRoomGiftGiftPanelNormalGiftProductBizModel, Int, Boolean, Unit>? =
        null

    /**
     * The layout id doubles as the view type and must match getLayoutRes.
     */
    override fun getViewType(): Int {
        return R.layout.live_room_gift_giftpanel_giftpage_pager_normal_gift
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomGiftGiftPanelGiftGroupBean && item.groupType == 1
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_gift_giftpanel_giftpage_pager_normal_gift
    }

    override fun convert(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        // The unchecked casts rely on matchesItem having let only group beans through and on the
        // holder being an LzViewHolder.
        bindNormalGiftPage(context, helper as LzViewHolder<*>, item as LiveRoomGiftGiftPanelGiftGroupBean, position)
    }

    fun bindNormalGiftPage(
        context: Context,
        helper: LzViewHolder<*>,
        pageData: LiveRoomGiftGiftPanelGiftGroupBean,
        position: Int
    ) {
        (helper.getView(R.id.recyclerView) as LiveRoomGiftGiftPanelGiftPageNormalGiftRecyclerView?)?.apply {
            // The listener is reinstalled on every bind so that the captured pageData is the
            // current page after recycling. The inner position shadows the page position and
            // refers to the item inside the page.
            setOnItemClickListener { _, productBizModel, position, isSelected ->
                itemClickListener?.invoke(
                    pageData.groupId,
                    productBizModel,
                    position,
                    isSelected
                )
            }
            (pageData)?.run {
                // Inside run, giftProduct refers to the page bean's property, so each page renders
                // only its own products.
                renderData(giftProduct)
            }
        }
    }

    /**
     * The listener's first argument carries the page's groupId rather than a view.
     */
    fun setItemClickListener(listener: Function4<Long, LiveRoomGiftGiftPanelNormalGiftProductBizModel, Int, Boolean, Unit>?) {
        itemClickListener = listener
    }

    override fun isItemEnabled(): Boolean {
        return false
    }
}
