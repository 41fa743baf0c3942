/*
 * Plugs the skill detail row into a multi-type adapter. Any MineProfileSkillMainInfoBean item is
 * matched, and one layout serves as both its view type and its layout. Binding passes the bean and
 * the provider's fixed target user id to the row's item view.
 */
package com.zentezo.heiye.mine.profile.skill.ui.adapter.itemProvider

import android.content.Context

import ui.adapter.ViewHolderProvider
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.skill.bean.MineProfileSkillMainInfoBean
import com.zentezo.heiye.mine.profile.skill.ui.adapter.widget.MineProfileSkillMainDetailItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

class MineProfileSkillMainItemProvider(val targetUserId: Long) :
    ViewHolderProvider() {

    override fun getViewType(): Int {
        return R.layout.mine_profile_skill_main_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is MineProfileSkillMainInfoBean
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_skill_main_item_provider
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // Both casts throw if the adapter passes a holder that is not an LzViewHolder or an item
        // that is not the bean, so items have to reach this provider only through matchesItem.
        bindDetailView(context, holder as LzViewHolder<*>, item as MineProfileSkillMainInfoBean, position)
    }

    /**
     * Does nothing if the layout root is not a MineProfileSkillMainDetailItemView, because of the
     * safe cast.
     */
    fun bindDetailView(
        context: Context,
        helper: LzViewHolder<*>,
        data: MineProfileSkillMainInfoBean,
        position: Int
    ) {
        (helper.itemView as? MineProfileSkillMainDetailItemView)?.bind(
            data,targetUserId
        )
    }

}
