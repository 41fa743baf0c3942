/*
 * Provides the view holder for musician recommendation cards in the home feed. convert casts the
 * row to HomeRoomFeedLiveCardMusicianRecommendView and binds the card. onItemBound runs
 * handleItemClick, which runs the card's action, sends a click report and then may send an
 * exposure report if the listener allows it for the live id. onLanvoTixExposed reports exposure on
 * every call, because this class keeps no set of reported ids. The exposure key comes from the
 * user id, not the live id. Both reports send the raw adapter position.
 */
package com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.itemProvider

import android.content.Context
import android.view.View

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget.HomeRoomFeedLiveCardMusicianRecommendView
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardRecommendCardItemBizModel
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.buried.contract.CommonILanvoTixContract
import ui.adapter.ViewHolderProvider

/**
 * 首页推荐-音乐人推荐item
 *
 */
class HomeRoomFeedLiveCardRecommendItemProvider(
    var tabName: String,
    var onItemClickListener: HomeRoomMainCardOnItemEventListener
) :
    ViewHolderProvider() {

    /**
     * Same id as getLayoutRes, so the view type and the layout stay paired.
     */
    override fun getViewType(): Int = R.layout.home_room_feed_live_card_recommend_musician_item_provider

    /**
     * Exposure keys are built from the user id, so cards for the same user share one key.
     */
    override fun getItemKey(view: View, bean: ItemBean) =
        getExposureKey(view, bean as HomeRoomFeedLiveCardRecommendCardItemBizModel)

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomFeedLiveCardRecommendCardItemBizModel
    }

    override fun getLayoutRes(): Int = R.layout.home_room_feed_live_card_recommend_musician_item_provider

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        bindItem(context, holder as LzViewHolder<*>, bean as HomeRoomFeedLiveCardRecommendCardItemBizModel, position)
    }

    fun bindItem(
        context: Context, holder: LzViewHolder<*>, model: HomeRoomFeedLiveCardRecommendCardItemBizModel, position: Int
    ) {
        // The cast is a plain as, so the ?. below guards only against a null itemView, not a view
        // of another class.
        val itemView = holder.itemView as HomeRoomFeedLiveCardMusicianRecommendView?
        itemView?.bindRecommendCard(model,position)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        handleItemClick(context, holder as LzViewHolder<*>, bean as HomeRoomFeedLiveCardRecommendCardItemBizModel, position)
    }

    fun handleItemClick(
        context: Context, holder: LzViewHolder<*>, model: HomeRoomFeedLiveCardRecommendCardItemBizModel, position: Int
    ) {
        // The base onItemBound runs before the action, the click report and the exposure check.
        super.onItemBound(context, holder, model, position)
        // goAction runs the model's action with this context before any report is sent.
        model.action.goAction(context)
        reportLanvoTixClick(model, position)
        // The exposure report is sent only when the listener allows exposure for this live id.
        if (onItemClickListener.itemViewCanExpose(model.liveId.toString())) {
            reportLanvoTixExposure(model, position)
        }
    }

    override fun onLanvoTixExposed(view: View, bean: ItemBean, position: Int) {
        handleExposure(view, bean as HomeRoomFeedLiveCardRecommendCardItemBizModel, position)
    }

    fun handleExposure(view: View, model: HomeRoomFeedLiveCardRecommendCardItemBizModel, position: Int) {
        // Unlike handleItemClick, this does not call the base handler. It reports straight away
        // with no repeat check.
        reportLanvoTixExposure(model, position)
    }
    fun getExposureKey(view: View, model: HomeRoomFeedLiveCardRecommendCardItemBizModel): String {
        // For user id 7 the key is "recommendMusician7".
        return "recommendMusician" + model.userId
    }

    fun reportLanvoTixClick(model: HomeRoomFeedLiveCardRecommendCardItemBizModel, position: Int) {
        val contract: CommonILanvoTixContract = CommonLanvoTixServiceManager.get().commonLanvoTixService
        // The position is sent as the raw adapter position, converted to text. The live id and
        // user id also go out as text through string templates.
        contract.appContentClick(
            title = "房间",
            pageType = "room",
            pageBusinessType = "entertainment",
            liveId = "${model.liveId}",
            elementName = model.name,
            position = "$position",
            contentType = "musician_recommend_banner",
            policyMode = 1,
            njId = "${model.userId}"
        )
    }

    fun reportLanvoTixExposure(model: HomeRoomFeedLiveCardRecommendCardItemBizModel, position: Int) {
        val contract: CommonILanvoTixContract = CommonLanvoTixServiceManager.get().commonLanvoTixService
        // This uses the same fixed values as the click report. Here the contract takes snake_case
        // names for live id, element name and content type.
        contract.appContentExposure(
            title = "房间",
            pageType = "room",
            pageBusinessType = "entertainment",
            live_id = "${model.liveId}",
            element_name = model.name,
            position = "$position",
            content_type = "musician_recommend_banner",
            policyMode = 1,
            njId = "${model.userId}"
        )
    }

    companion object {
    }
}
