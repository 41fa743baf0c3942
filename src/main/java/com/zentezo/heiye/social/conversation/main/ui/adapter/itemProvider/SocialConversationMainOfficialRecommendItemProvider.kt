/*
 * Shows official-recommendation beans as rows of a multi-type list and sends analytics events for
 * them. matchesItem sends SocialConversationMainOfficialRecommendBean items here. convert passes
 * them to bindItemData, which fills the custom item view and reports an exposure. onItemBound
 * passes them to handleItemClick, which resets the live-home report source and, for a positive
 * live id, runs the pre-enter check and reports a click. Both reports send an empty tab name and
 * the bean's name as the room name.
 */
package com.zentezo.heiye.social.conversation.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.heiye.social.conversation.main.bean.SocialConversationMainOfficialRecommendBean
import com.zentezo.heiye.social.conversation.main.lanvoTix.SocialConversationMainLanvoTixService
import com.zentezo.heiye.social.conversation.main.ui.adapter.itemView.SocialConversationMainOfficialRecommendItemView
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import com.dorvinia.cylavik.socialbusiness.R

/**
 *
 * @desc 消息模块主页官方推荐列表项提供者
 */
class SocialConversationMainOfficialRecommendItemProvider : ItemProvider() {

    /**
     * Adds no fields; it only fixes the bean type that the casts in convert and onItemBound depend
     * on.
     */
    inner class ViewHolder(view: View) : LzViewHolder<SocialConversationMainOfficialRecommendBean>(view)

    /**
     * The layout resource and the view type share one id, so this layout maps to exactly one view
     * type.
     */
    override fun getLayoutRes(): Int {
        return getViewType()
    }

    override fun getViewType(): Int {
        return R.layout.social_item_provider_official_recommend
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is SocialConversationMainOfficialRecommendBean
    }

    override fun create(view: View, group: ViewGroup): BaseViewHolder {
        return createHolder(view, group)
    }

    /**
     * The casts assume the holder came from create and the item passed matchesItem.
     */
    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindItemData(context, holder as ViewHolder, item as SocialConversationMainOfficialRecommendBean, position)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        handleItemClick(context, holder as ViewHolder, item as SocialConversationMainOfficialRecommendBean, position)
    }

    // region 数据处理相关方法块
    fun createHolder(view: View, parent: ViewGroup): ViewHolder {
        return ViewHolder(view)
    }

    fun bindItemData(context: Context, helper: ViewHolder, data: SocialConversationMainOfficialRecommendBean, position: Int) {
        val itemView = helper.itemView
        // The row is bound and the exposure reported only when the root view is a
        // SocialConversationMainOfficialRecommendItemView; any other view gets neither.
        if (itemView is SocialConversationMainOfficialRecommendItemView) {
            itemView.bindData(data)
            // Runs on every bind, so binding the same row again reports it again; a null liveId is
            // sent as 0.
            SocialConversationMainLanvoTixService.get().reportImRecommendContentExposure(
                    data.liveId ?: 0,
                    "",
                    data.name,
                    position
            )
        }
    }

    fun handleItemClick(context: Context, helper: ViewHolder, data: SocialConversationMainOfficialRecommendBean, position: Int) {
        super.onItemBound(context, helper, data, position)
        // Runs before the id check, so the report source is reset even when liveId is missing.
        LiveService.liveCommonModuleService.resetLiveHomeReport(
                "im_recommend",
                LiveHomeExposureSource.ComeServerSource.get(1)
        )
        // A null, zero or negative id, for example liveId = 0, skips both the pre-enter check and
        // the click report.
        if (data.liveId != null && data.liveId > 0) {
            CommonLockRoomPreEnterCheckManager.checkPreEnterLive(context, data.liveId)
            SocialConversationMainLanvoTixService.get().reportImRecommendContentClick(
                    data.liveId,
                    "",
                    data.name,
                    position
            )
        }
    }
    // endregion
}
