/*
 * Supplies the list item type that shows a HomeRoomFeedMatchCardNewGroupBean in a
 * HomeRoomFeedMatchCardNewContainerView and reports its exposure. The adapter picks this provider
 * by bean type. convert then casts the bean and binds it with the tab name and a page-exposure
 * callback. When the container reports a page, onMatchCardElementExposure asks the event listener
 * whether each card may be exposed and sends the event for that card's type. onLanvoTixExposed
 * runs the base exposure first and then tells the container it is exposed.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.adapter.itemProvider

import android.content.Context
import android.view.View

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardNewGroupBean
import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardPageItemBean
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardNewContainerView
import com.zentezo.heiye.home.room.feed.matchCardNew.utils.HomeRoomFeedMatchCardNewLogUtil
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.hy.basic.ui.multiadapter.BasicMultiAdapterElementExposureScrollListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

import ui.adapter.ViewHolderProvider

/**
 * 首页推荐卡片
 */
class HomeRoomFeedMatchCardNewGroupItemProvider(
    val tabName: String,
    private val eventListener: HomeRoomMainCardOnItemEventListener? = null) : ViewHolderProvider() {

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_match_card_new_group_item_provider
    }

    /**
     * The layout resource id doubles as the view type id.
     */
    override fun getViewType(): Int {
        return R.layout.home_room_feed_match_card_new_group_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomFeedMatchCardNewGroupBean
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        // The casts rely on matchesItem having routed only group beans here. Any other bean type
        // would throw ClassCastException.
        convertItem(context, holder as LzViewHolder<*>, bean as HomeRoomFeedMatchCardNewGroupBean, position)
    }

    override fun onLanvoTixExposed(view: View, item: ItemBean, position: Int) {
        exposeView(view, item as HomeRoomFeedMatchCardNewGroupBean, position)
    }

    fun convertItem(context: Context, holder: LzViewHolder<*>, bean: HomeRoomFeedMatchCardNewGroupBean, position: Int) {
        val containerView = holder.itemView.findViewById<HomeRoomFeedMatchCardNewContainerView>(R.id.homeMatchCardContainerView)
        containerView.bindData(bean, tabName) {
            onMatchCardElementExposure(it)
        }
    }

    fun exposeView(view: View, bean: HomeRoomFeedMatchCardNewGroupBean, position: Int) {
        super.onLanvoTixExposed(view, bean, position)
        // Only a root view of the container type triggers onExposed. findViewById also returns the
        // view itself when its own id is homeMatchCardContainerView.
        if (view is HomeRoomFeedMatchCardNewContainerView) {
            HomeRoomFeedMatchCardNewLogUtil.getLogProvider().e("HomeRoomFeedMatchCardNewGroupItemProvider", "onViewExpose","HomeRoomFeedMatchCardNewContainerView visible")
            view.findViewById<HomeRoomFeedMatchCardNewContainerView>(R.id.homeMatchCardContainerView).onExposed(true)
        }
    }

    private fun onMatchCardElementExposure(bean: HomeRoomFeedMatchCardPageItemBean) {
        // Each card on the page is checked on its own. With a null eventListener the comparison to
        // true fails, so no events are sent.
        for (i in bean.matchCardList.indices) {
            if (eventListener?.itemViewCanExpose(
                    BasicMultiAdapterElementExposureScrollListener.getMatchCardExposureId(
                        tabName,
                        bean.matchCardList[i].cardId
                    )
                ) == true) {
                // Type 1 logs the card title, types 3 and 2 send events without arguments, and
                // type 4 passes the music club role. That role is 0 when musicClub or its role is
                // null. Any other type sends nothing.
                if (bean.matchCardList[i].type == 1) {
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardElementExposureEvent(tabName, bean.matchCardList[i].title)
                }
                if (bean.matchCardList[i].type == 3) {
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardFollowElementExposureEvent()
                }
                if (bean.matchCardList[i].type == 2) {
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardVisitorElementExposureEvent()
                }
                if (bean.matchCardList[i].type == 4) {
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardMusicClubElementExposureEvent(bean.matchCardList[i].musicClub?.musicClubRole?: 0, tabName)
                }
            }
        }
    }

}
