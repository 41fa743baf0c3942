/*
 * Renders UserBuddyInviteBean entries in a multi-type list adapter, using the
 * user_item_invite_card layout as both its view type and its layout. convert binds nothing, so all
 * behaviour is in onItemClick. When the profile is the viewer's own (isSelf), a click opens the
 * invite-friends page with code 3 and the provider's userId. Otherwise the item's JSON action is
 * parsed, its url gets a source=homepage query added, it is sent to the host module, and the click
 * is reported with the item's userId.
 */
package com.zentezo.heiye.mine.ui.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserBuddyInviteBean
import com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix.MineProfileModifyInfoLanvoTixService
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.lzlogan.Logz
import app.text.UrlUtil
import org.json.JSONObject
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider

class UserBuddyInviteProvider(
    val userId: Long,
    val isSelf: Boolean
) : ViewHolderProvider() {

    companion object {}

    inner class ItemViewHolder(view: View) : LzViewHolder<ItemBean>(view) {
        override fun onViewRecycled() {
            super.onViewRecycled()
        }
    }

    /**
     * Claims only UserBuddyInviteBean items, so other item types are left to other providers.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is UserBuddyInviteBean
    }

    /**
     * Uses the layout resource id as the view type, which ties the view type to this layout.
     */
    override fun getViewType() = R.layout.user_item_invite_card

    override fun getLayoutRes() = R.layout.user_item_invite_card

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
        return ItemViewHolder(view)
    }

    override fun convert(context: Context, helper: DevViewHolder, data: ItemBean, position: Int) {

    }

    override fun onItemClick(context: Context, helper: DevViewHolder, data: ItemBean, position: Int) {
        super.onItemClick(context, helper, data, position)
        // The own-profile branch never reads the clicked item; it uses only the constant 3 and the
        // constructor's userId.
        if (isSelf) {
            ModuleServiceUtil.SocialService.socialModuleService.startInviteFriendsPage(context, 3, userId)
        } else {
            if (data is UserBuddyInviteBean) {
                // A null or empty action makes the click do nothing beyond the super call.
                if (!data.action.isNullOrEmpty()) {
                    // Malformed JSON or a failing dispatch is caught and only logged with the raw
                    // action. In that case the report below is skipped, because it runs only after
                    // dispatch returns without throwing.
                    try {
                        val action = Action.parseJson(JSONObject(data.action), "")
                        // Must run before dispatch so that the target receives the source
                        // parameter.
                        appendSourceParam(action)
                        ModuleServiceUtil.HostService.module.action(action, context)

                        MineProfileModifyInfoLanvoTixService.get().reportInviteCardAppClick(data.userId.toString())
                    } catch (e: Exception) {
                        Logz.tag("UserBuddyInviteProvider").e("action is ${data.action}")
                    }
                }
            }
        }
    }

    /**
     * Changes the Action in place, and does nothing when url is null or empty.
     */
    private fun appendSourceParam(action: Action) {
        if (!action.url.isNullOrEmpty()) {
            val url = UrlUtil.appendQuery(action.url, "source=homepage")
            action.url = url
        }
    }
}
