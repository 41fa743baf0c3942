/*
 * Binds official recommendation entries in a multi-type list to their item view and turns taps on
 * them into live-room entry. The adapter picks this provider through matchesItem, builds a
 * ViewHolder with create, then calls convert to render the entry and report its exposure.
 * onItemClick resets the home report source, enters the room and reports the click. Each method is
 * wrapped in MethodTracer enter and exit calls that carry its own id.
 */
package com.zentezo.social.component.session.officialRecommend.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.social.component.common.lanvoTix.SocialLanvoTixServiceManager
import com.zentezo.social.component.session.officialRecommend.bean.SocialOfficialRecommendBean
import com.zentezo.social.component.session.officialRecommend.ui.adapter.itemView.SocialOfficialRecommendItemView
import com.zalnera.common.manager.live.LockPreEnterCheckManager
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.socialbusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource

/**
 *
 * @Description 消息页官方推荐内容卡片的itemProvider
 */
class SocialOfficialRecommendItemProvider: ItemProvider() {

    inner class ViewHolder(view: View): LzViewHolder<SocialOfficialRecommendBean>(view)

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.enter(104112)
        val isInstanceBool = item is SocialOfficialRecommendBean
        MethodTracer.exit(104112)
        return isInstanceBool
    }

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.enter(104111)
        val holder = ViewHolder(view)
        MethodTracer.exit(104111)
        return holder
    }

    override fun convert(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        // The cast relies on matchesItem having routed only SocialOfficialRecommendBean items
        // here; any other item type throws ClassCastException.
        val data = item as SocialOfficialRecommendBean
        MethodTracer.enter(104114)
        val view = helper.itemView
        // Rendering and the exposure report both happen only when the inflated root is
        // SocialOfficialRecommendItemView; otherwise nothing is bound or reported.
        if (view is SocialOfficialRecommendItemView) {
            view.renderView(data)
            // A null liveId is sent as 0L, so exposure is still reported for entries that have no
            // room.
            SocialLanvoTixServiceManager.getInstance().session.reportImRecommendContentExposure(data.liveId ?: 0L, "", data.name, position)
        }
        MethodTracer.exit(104114)
    }

    override fun onItemClick(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        val data = item as SocialOfficialRecommendBean
        MethodTracer.enter(104115)
        super.onItemClick(context, helper, data, position)

        // This runs before the liveId check, so every tap resets the source, even on entries with
        // no room.
        LiveService.liveCommonModuleService.resetLiveHomeReport("im_recommend", LiveHomeExposureSource.ComeServerSource.get(1))

        val liveId = data.liveId ?: 0L
        // A null liveId becomes 0 and fails this check, so both room entry and the click report
        // are skipped.
        if (liveId > 0) {
            // opens the live room only once the pre-enter check lets it through
            LockPreEnterCheckManager.checkPreEnterLive(context, liveId) {
                LiveService.liveModuleService.startLiveStudioActivity(context, liveId)
            }
            // The click is reported as soon as the check is requested, whether or not the check
            // later lets the user in.
            SocialLanvoTixServiceManager.getInstance().session.reportImRecommendContentClick(liveId, "", data.name, position)
        }
        MethodTracer.exit(104115)
    }

    override fun getLayoutRes(): Int = R.layout.social_item_provider_official_recommend

    /**
     * The view type is the layout resource id itself, so it differs from providers that use other
     * layouts.
     */
    override fun getViewType(): Int {
        MethodTracer.enter(104113)
        val viewType = getLayoutRes()
        MethodTracer.exit(104113)
        return viewType
    }


}
