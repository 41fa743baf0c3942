/*
 * Supplies the list row for an interact-skill card inside the user info card's card group. The
 * adapter routes an item here when `matchesItem` sees this bean type, and `create` wraps the
 * inflated view in the inner `ViewHolder`. `convert` casts the item and hands rendering to the
 * custom item view. `getItemKey` and `onLanvoTixExposed` handle exposure: the gift id is the row's
 * key, and each exposure is reported with the bean's live, gift, interact and user ids.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix.LiveRoomMemberUserInfoCardLanvoTixService
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView.LiveRoomMemberUserInfoCardCardGroupInteractSkillItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.util.ScreenUtils

/**
 * 卡片组 - 互动技能卡片 item
 */
class LiveRoomMemberUserInfoCardCardGroupInteractSkillItemProvider :
    ItemProvider() {

    inner class ViewHolder(val view: View) : LzViewHolder<LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean>(view) {
        // 至少 30% 横向可见时才算曝光
        fun isExposureVisible(): Boolean {
            // The 0.3f ratio is passed straight to ScreenUtils; for example, a card 200 pixels
            // wide needs about 60 pixels on screen.
            return ScreenUtils.isViewVisibleHorizontally(view, 0.3f)
        }
    }

    /**
     * View type, layout and item layout all resolve to the same layout resource id, so the adapter
     * tells this row type apart by that id.
     */
    override fun getViewType(): Int = getLayoutRes()

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        // The cast throws for any other bean type, so this relies on `matchesItem` having routed
        // only interact-skill beans here.
        val bean = item as LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean
        holder.itemView.run {
            // If the inflated root is not the custom item view, nothing is rendered and no error
            // is raised.
            if (this is LiveRoomMemberUserInfoCardCardGroupInteractSkillItemView) {
                renderView(bean)
            }
        }
    }

    override fun getItemKey(view: View, item: ItemBean): String {
        val bean = item as LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean
        // The key is the gift id as a string, so two cards with the same gift id share one key.
        return bean.giftId.toString()
    }

    override fun onLanvoTixExposed(view: View, item: ItemBean, position: Int) {
        val bean = item as LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean
        // The base exposure handling runs first, and the service report follows it.
        super.onLanvoTixExposed(view, bean, position)
        LiveRoomMemberUserInfoCardLanvoTixService.get().reportInteractSkillCardElementExposure(
            bean.liveId,
            bean.giftId,
            bean.interactId,
            bean.userId
        )
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean
    }

    override fun getLayoutRes(): Int = R.layout.live_room_member_user_info_card_wrapper_item_view_card_group_interact_skill

    override fun getItemLayoutRes(): Int = getLayoutRes()

    /**
     * Being `inner`, each holder keeps a reference to this provider instance.
     */
    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        return ViewHolder(view)
    }

    companion object
}
