/*
 * Renders a whole pager page of decoration gifts. matchesItem accepts a
 * LiveRoomGiftGiftPanelGiftGroupBean only when its groupType is 4. When binding, the code shows an
 * empty placeholder if the group has no decoration products. Otherwise it reveals the page's
 * recycler view, hooks its item clicks and renders the product list into it. Clicks leave through
 * the listener from setItemClickListener with the page's groupId in place of the view, so upstream
 * code can tell which page the item belongs to.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider

import android.content.Context
import android.view.View
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageDecorationGiftRecyclerView
import com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState.LiveRoomGiftGiftPanelDecorationGiftItemUiState
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

public class LiveRoomGiftGiftPanelGiftPagePagerDecorationGiftProvider : ViewHolderProvider() {

    companion object {}

    // 上游item点击事件
    private var itemClickListener: Function4<Long, LiveRoomGiftGiftPanelDecorationGiftItemUiState, Int, Boolean, Unit>? =
        null

    override fun getViewType(): Int {
        return R.layout.live_room_gift_giftpanel_giftpage_pager_decoration_gift
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        // A group bean with groupType 1 goes to the normal-gift page provider instead. Any other
        // groupType matches neither of these two providers.
        return item is LiveRoomGiftGiftPanelGiftGroupBean && item.groupType == 4
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_gift_giftpanel_giftpage_pager_decoration_gift
    }

    override fun convert(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        // The unchecked casts depend on matchesItem having accepted only group beans.
        bindDecorationGiftPage(
            context,
            helper as LzViewHolder<*>,
            item as LiveRoomGiftGiftPanelGiftGroupBean,
            position
        )
    }

    fun bindDecorationGiftPage(
        context: Context,
        helper: LzViewHolder<*>,
        pageData: LiveRoomGiftGiftPanelGiftGroupBean,
        position: Int
    ) {
        // Example: a group whose decorationProduct list is empty shows rlEmpty and hides the list.
        // In that case the recycler's data and listener are left untouched, not cleared.
        if (pageData.decorationProduct.isEmpty()) {
            helper.getView<View>(R.id.rlEmpty).setVisible()
            helper.getView<View>(R.id.recyclerView).setGone()
        } else {
            // Both views are set explicitly in each branch because a recycled holder may still
            // carry the visibility from the page it showed before.
            helper.getView<View>(R.id.rlEmpty).setGone()
            (helper.getView(R.id.recyclerView) as LiveRoomGiftGiftPanelGiftPageDecorationGiftRecyclerView?)?.apply {
                setVisible()
                // The lambda's position parameter shadows the page position: it is the item's
                // index inside this page's list. The view argument is dropped and replaced by
                // pageData.groupId.
                setOnItemClickListener { _,
                                         decorationUiState,
                                         position,
                                         isSelected ->
                    itemClickListener?.invoke(
                        pageData.groupId,
                        decorationUiState,
                        position,
                        isSelected
                    )
                }
                (pageData)?.run {
                    renderData(decorationProduct)
                }
            }
        }
    }

    /**
     * The first argument passed to the listener is the page's groupId, not a view.
     */
    fun setItemClickListener(listener: Function4<Long, LiveRoomGiftGiftPanelDecorationGiftItemUiState, Int, Boolean, Unit>?) {
        itemClickListener = listener
    }

    override fun isItemEnabled(): Boolean {
        return false
    }

}
