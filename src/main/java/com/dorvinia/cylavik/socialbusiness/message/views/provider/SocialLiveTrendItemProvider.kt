/*
 * Supplies the list row for a followed user's live entry: it claims FollowUserInfoBean items,
 * inflates its layout with the layout id doubling as the view type, and builds ItemViewHolder
 * rows. convert casts the holder and binds the bean into SocialLiveTrendItemView, then reports an
 * exposure with the row position. onItemBound runs the base handling, then passes a translated
 * room state and two actions to jumpByRoomState: one for entering the live room, one for opening
 * the user's detail page. A click on the holder itself forwards the bound item and adapter
 * position to the constructor callback.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.provider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.social.conversation.main.lanvoTix.SocialConversationMainLanvoTixService
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.view.roomStateAvatar.useCase.HYViewRoomStateAvatarViewUseCase
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.FollowUserInfoBean
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.views.widget.SocialLiveTrendItemView
import navigation.SocialNavigator

/***
 * 关注用户直播动态列表项
 */
class SocialLiveTrendItemProvider(val callBack: ((item: ItemBean, position: Int) -> Unit)) :
    ViewHolderProvider() {
    /**
     * Created on first use and then shared by every row this provider binds.
     */
    private val mHYViewRoomStateAvatarViewUseCase by lazy { HYViewRoomStateAvatarViewUseCase() }

    override fun matchesItem(item: Any, position: Int): Boolean = item is FollowUserInfoBean

    override fun getViewType(): Int = R.layout.social_view_item_live_trend

    override fun getLayoutRes(): Int = R.layout.social_view_item_live_trend

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        // The cast assumes every holder here came from createViewHolder; a holder of another type
        // throws ClassCastException.
        bindView(context, holder as LzViewHolder<ItemBean>, data, position)
    }

    override fun create(view: View, group: ViewGroup): BaseViewHolder {
        // Delegating here makes both factory paths yield an ItemViewHolder.
        return createViewHolder(view, group)
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<ItemBean> {
        return ItemViewHolder(view)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        onClick(context, holder as LzViewHolder<ItemBean>, data, position)
    }

    fun bindView(context: Context, helper: LzViewHolder<ItemBean>, data: ItemBean, position: Int) {
        val itemView = helper.itemView
        // The bean is bound and the exposure reported only when the inflated root is a
        // SocialLiveTrendItemView; any other root is left untouched.
        if (itemView is SocialLiveTrendItemView) {
            // This cast relies on matchesItem having routed only FollowUserInfoBean items to this
            // provider.
            val followUserInfo = data as FollowUserInfoBean
            itemView.bindFollowUser(followUserInfo)
            // The report is sent on every bindView call, so a row that is bound again reports
            // again; the second argument is always empty.
            SocialConversationMainLanvoTixService.get()
                .reportTopPlayingContentExposure(followUserInfo.liveId, "", followUserInfo.name,position)
        }
    }

    fun onClick(context: Context, helper: LzViewHolder<ItemBean>, data: ItemBean, position: Int) {
        super.onItemBound(context, helper, data, position)
        if (data is FollowUserInfoBean) {
            // Read before the lambdas are built, so the detail-page fallback opens the user of
            // this bound bean.
            val userId = data.userId
            // The room state is translated first. The jumpLiveRoomBlock branch resets the home report
            // source, runs jumpAction (skipped when null) and reports the click. The trailing
            // lambda opens the user's detail page instead.
            mHYViewRoomStateAvatarViewUseCase.jumpByRoomState(roomStateTranslator(data), jumpLiveRoomBlock = {
                ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport("top_playing", LiveHomeExposureSource.ComeServerSource.get(4, mapOf("tgtUid" to data.userId)))
                data.jumpAction?.goAction(context)
                SocialConversationMainLanvoTixService.get()
                    .reportTopPlayingContentClick(data.liveId, "", data.name, position)
            }) {
                SocialNavigator.openSocialDetail(context, userId)
            }
        }
    }

    companion object {
        /**
         * 将关注用户的状态转换为头像使用的房间状态
         */
        fun roomStateTranslator(followInfo: FollowUserInfoBean): Int = when (followInfo.status) {
            1 -> 2
            2 -> 3
            3 -> 1
            else -> 0
        }
    }

    inner class ItemViewHolder(view: View) : LzViewHolder<ItemBean>(view) {

        override fun onItemClick() {
            super.onItemClick()
            item?.let {
                // adapterPosition is read at click time, so it reflects the row's current place;
                // nothing is sent when no item is bound.
                callBack.invoke(it, adapterPosition)
            }
        }
    }
}
