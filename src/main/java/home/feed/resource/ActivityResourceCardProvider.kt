/*
 * Renders activity resource cards in the home live list and reports clicks and exposures for them.
 * The adapter picks this provider for HomeRoomFeedActivityResourceCardBean items and hands the
 * bean to the card view. Each overridden hook casts its holder and bean, then forwards them to a
 * typed method. Click and exposure reports carry the same data: the live id, tab name, live name,
 * a position offset by the listener's top-area item count, and the activity_resource tag.
 */
package home.feed.resource

import android.content.Context
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.activityResource.bean.HomeRoomFeedActivityResourceCardBean
import com.zentezo.heiye.home.room.feed.activityResource.lanvoTix.HomeRoomFeedActivityResourceLanvoTixService
import com.zentezo.heiye.home.room.feed.activityResource.ui.adapter.widget.HomeRoomFeedActivityResourceCardItemView
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 活动作品资源卡片 Provider
 * 用于在首页直播列表中渲染活动作品资源卡片
 */
class ActivityResourceCardProvider(
    private val tabName: String,
    private val itemEventListener: HomeRoomMainCardOnItemEventListener
) : ViewHolderProvider() {
    /**
     * The layout resource id doubles as the view type, and getLayoutRes returns this same value.
     */
    override fun getViewType(): Int {
        return R.layout.home_room_feed_activity_resource_card_item_provider
    }

    /**
     * Matches by bean type alone and ignores the position.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(30647)
        val matches = item is HomeRoomFeedActivityResourceCardBean
        MethodTracer.o(30647)
        return matches
    }

    override fun getLayoutRes(): Int {
        MethodTracer.i(30648)
        val viewType = getViewType()
        MethodTracer.o(30648)
        return viewType
    }

    /**
     * Both casts are unchecked, so a null or differently typed holder or bean throws instead of
     * binding.
     */
    override fun convert(context: Context, holder: DevViewHolder?, bean: ItemBean?, pos: Int) {
        MethodTracer.i(30654)
        bindData(context, holder as LzViewHolder<*>, bean as HomeRoomFeedActivityResourceCardBean, pos)
        MethodTracer.o(30654)
    }

    /**
     * The layout's root view must be a HomeRoomFeedActivityResourceCardItemView, or this cast
     * fails.
     */
    fun bindData(context: Context, helper: LzViewHolder<*>, data: HomeRoomFeedActivityResourceCardBean, pos: Int) {
        MethodTracer.i(30649)
        (helper.itemView as HomeRoomFeedActivityResourceCardItemView).setData(data)
        MethodTracer.o(30649)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder?, bean: ItemBean?, pos: Int) {
        MethodTracer.i(30655)
        handleItemClick(context, holder as LzViewHolder<*>, bean as HomeRoomFeedActivityResourceCardBean, pos)
        MethodTracer.o(30655)
    }

    /**
     * Runs from onItemBound on every bind. After the superclass hook it resets the home live
     * report source, then sends a content-click report and an exposure report. Last, it forwards
     * the position and live id to the listener.
     */
    fun handleItemClick(context: Context, helper: LzViewHolder<*>, data: HomeRoomFeedActivityResourceCardBean, pos: Int) {
        MethodTracer.i(30650)
        super.onItemBound(context, helper, data, pos)
        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport("activity_resource", LiveHomeExposureSource.ComeServerSource.get(1))
        // The position counts from below the top area: for example, pos 5 with 2 top-area items
        // reports 3.
        HomeRoomFeedActivityResourceLanvoTixService.get().reportActivityResourceContentClick(data.liveId.toString(), tabName, data.liveName,
            pos - itemEventListener.getTopAreaItemSize(), "activity_resource")
        reportExposure(data, pos)
        itemEventListener.onItemClick(pos, data.liveId)
        MethodTracer.o(30650)
    }

    override fun getItemKey(convertView: View, item: ItemBean?): String {
        MethodTracer.i(30657)
        val key = buildKey(convertView, item as HomeRoomFeedActivityResourceCardBean)
        MethodTracer.o(30657)
        return key
    }

    /**
     * The key is the prefix ActivityResource, then the bean's string form, then the literal text
     * .liveId, so beans with equal strings get equal keys.
     */
    fun buildKey(itemView: View, data: HomeRoomFeedActivityResourceCardBean): String {
        MethodTracer.i(30652)
        val stringBuilder = StringBuilder()
        stringBuilder.append("ActivityResource")
        stringBuilder.append(data).append(".").append("liveId")
        val key = stringBuilder.toString()
        MethodTracer.o(30652)
        return key
    }

    /**
     * On the exposure path, this hook casts the bean and reaches reportExposure through
     * onItemExposed.
     */
    override fun onLanvoTixExposed(convertView: View, item: ItemBean?, pos: Int) {
        MethodTracer.i(30656)
        onItemExposed(convertView, item as HomeRoomFeedActivityResourceCardBean, pos)
        MethodTracer.o(30656)
    }

    fun onItemExposed(itemView: View, data: HomeRoomFeedActivityResourceCardBean, pos: Int) {
        MethodTracer.i(30651)
        reportExposure(data, pos)
        MethodTracer.o(30651)
    }

    /**
     * Takes the same arguments as the click report, including the top-area-adjusted position and
     * the activity_resource tag.
     */
    fun reportExposure(item: HomeRoomFeedActivityResourceCardBean, pos: Int) {
        MethodTracer.i(30653)
        HomeRoomFeedActivityResourceLanvoTixService.get().reportActivityResourceContentExposure(item.liveId.toString(), tabName, item
            .liveName,
            pos - itemEventListener.getTopAreaItemSize(), "activity_resource")
        MethodTracer.o(30653)
    }
}
