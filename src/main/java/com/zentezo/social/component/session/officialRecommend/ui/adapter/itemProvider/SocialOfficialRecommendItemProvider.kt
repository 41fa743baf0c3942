package com.zentezo.social.component.session.officialRecommend.ui.adapter.itemProvider

import android.content.Context
import android.view.View

import com.zentezo.social.component.common.lanvoTix.SocialLanvoTixServiceManager
import com.zentezo.social.component.session.officialRecommend.bean.SocialOfficialRecommendBean
import com.zentezo.social.component.session.officialRecommend.ui.adapter.itemView.SocialOfficialRecommendItemView
import com.zalnera.common.manager.live.LockPreEnterCheckManager
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.socialbusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import platform.common.router.provider.module.service.ActionRouter
import platform.live.buried.point.contract.IBuriedLiveHomeContract

/**
 *
 * @Description 消息页官方推荐内容卡片的itemProvider
 */
class SocialOfficialRecommendItemProvider: ItemProvider<SocialOfficialRecommendBean, SocialOfficialRecommendItemProvider.ViewHolder>() {

    inner class ViewHolder(view: View): LzViewHolder<SocialOfficialRecommendBean>(view)

    override fun isInstance(item: Any, position: Int): Boolean {
        MethodTracer.enter(104112)
        val isInstanceBool = item is SocialOfficialRecommendBean
        MethodTracer.exit(104112)
        return isInstanceBool
    }

    override fun create(view: View): ViewHolder {
        MethodTracer.enter(104111)
        val holder = ViewHolder(view)
        MethodTracer.exit(104111)
        return holder
    }

    override fun convert(context: Context, helper: ViewHolder, data: SocialOfficialRecommendBean, position: Int) {
        MethodTracer.enter(104114)
        val view = helper.itemView
        // If the item view is any other type, nothing is rendered or reported.
        if (view is SocialOfficialRecommendItemView) {
            view.renderView(data)
            // This runs on every bind, so a rebound item reports exposure again, with 0 standing
            // in for a null liveId.
            SocialLanvoTixServiceManager.chat.session.reportImRecommendContentExposure(data.liveId ?: 0L, "", data.name, position)
        }
        MethodTracer.exit(104114)
    }

    override fun onClick(context: Context, helper: ViewHolder, data: SocialOfficialRecommendBean, position: Int) {
        MethodTracer.enter(104115)
        super.onClick(context, helper, data, position)

        ActionRouter.LiveServices.liveBuriedService.run {
            resetLiveHomeReport("", "im_recommend", IBuriedLiveHomeContract.ILiveHomeEvent.of(1))
        }

        val liveId = data.liveId ?: 0L
        // A null liveId becomes 0, so entries without a positive ID neither open a room nor report
        // a click, though the live-home report above is still reset.
        if (liveId > 0) {
            // opens the live room only once the pre-enter check lets it through
            LockPreEnterCheckManager.checkPreEnterLive(context, liveId) {
                ActionRouter.LiveServices.liveService.startLiveStudioActivity(context, liveId)
            }
            // This sits outside the check callback, so the click is reported even when the
            // pre-enter check keeps the room closed.
            SocialLanvoTixServiceManager.chat.session.reportImRecommendContentClick(liveId, "", data.name, position)
        }
        MethodTracer.exit(104115)
    }

    override fun layout(): Int = R.layout.social_item_provider_official_recommend

    override fun viewType(): Int {
        MethodTracer.enter(104113)
        // The view type is the layout resource ID, so it stays distinct from providers with other
        // layouts.
        val viewType = layout()
        MethodTracer.exit(104113)
        return viewType
    }


}
