/*
 * Single horizontal row of top fixed game cards built from a group model. bindData maps the cards
 * to item beans and hides the view when there are none. It then picks how many cards fit across
 * the screen, derives each card's width and builds the adapter once; every later bind only swaps
 * the data. A card click reports an analytics event and asks the activity-scoped view model to
 * match a game by its config id.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.home.databinding.HomeRoomFeedViewTopFixedCardGroupBinding
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomViewModel
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.topFixedCard.network.model.HomeRoomFeedTopFixedCardGroupBizModel
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemBean.HomeRoomFeedTopFixedCardItemBean
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemProvider.HomeRoomFeedTopFixedCardItemProvider
import com.zalnera.base.maven.widget.LtRcvGridLayoutSpanOption
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.getScreenWidth
import com.zentezo.spider.view.core.ext.quickVisible

class HomeRoomFeedTopFixedCardGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    companion object {}

    private val binding =
        HomeRoomFeedViewTopFixedCardGroupBinding.inflate(LayoutInflater.from(context), this)

    private var adapter: LzMultipleItemAdapter<HomeRoomFeedTopFixedCardItemBean>? = null

    private var tabName: String? = null

    private var spanCount = 4

    /**
     * Visible cards across the screen; the extra half lets part of the fifth card show when the
     * row can scroll.
     */
    private var visibleItemCount = 4f + 0.5f

    private val horizontalPadding = 16.getDp()
    private val itemSpacing = 8f
    /**
     * Width left after both side paddings and the gaps between visible cards, split evenly; e.g.
     * if 16 and 8 become 48 and 24 px on a 1080 px screen, 4.5 cards give (1080-96-84)/4.5 = 200
     * px.
     */
    private var itemWidth = (getScreenWidth() - horizontalPadding * 2 -
            itemSpacing.getDp() * (visibleItemCount - 1)) / visibleItemCount

    /**
     * Reads tabName at click time, so it reports the tab from the latest bindData call.
     */
    private var onItemClickListener: ((HomeRoomFeedTopFixedCardItemBean, Int) -> Unit)? =
        { itemBean, _ ->
            // 数据上报
            HomeRoomFeedMatchCardLanvoTixService.get()
                .onFeedMatchCardAppClickEvent(tabName, itemBean.gameName)
            // 跟游戏constid匹配小游戏
            viewModel?.fenvaNiaCardMatch(
                itemBean.gameConfigId.toString(),
                itemBean.gameName
            )
        }

    private var viewModel: HomeMatchRoomViewModel? = null

    /**
     * The view model is shared with the hosting activity; in any other context it stays null and
     * clicks only report the event.
     */
    init {
        if (context is FragmentActivity) {
            viewModel = ViewModelProviders.of(context).get(HomeMatchRoomViewModel::class.java)
        }
    }

    fun setupAdapter() {
        val recyclerView = binding.recyclerView
        // The provider keeps the tabName and item width from this first call; later changes to
        // either do not reach it.
        if (adapter != null) {
            return
        }

        adapter = LzMultipleItemAdapter(
            recyclerView,
            HomeRoomFeedTopFixedCardItemProvider(
                key = tabName,
                onItemClick = onItemClickListener,
                mode = itemWidth.toInt()
            )
        )

        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)

        LtRcvGridLayoutSpanOption.Builder(recyclerView, spanCount)
            .horizontalMargin(itemSpacing)
            .addItemDecoration()

        recyclerView.adapter = adapter
    }

    fun bindData(tabName: String, bizModel: HomeRoomFeedTopFixedCardGroupBizModel?) {
        this.tabName = tabName
        val items = bizModel
            ?.cardList?.map {
                HomeRoomFeedTopFixedCardItemBean.from(it)
            }.takeIf { !it.isNullOrEmpty() }

        if (items != null) {
            quickVisible(true)
            // Up to four cards fill the row exactly; more than four leave half a card showing as a
            // scroll hint. With the sizes above, four cards are (1080-96-72)/4 = 228 px wide.
            visibleItemCount = if (items.size <= 4) {
                4f
            } else {
                4f + 0.5f
            }
            itemWidth = (getScreenWidth() - horizontalPadding * 2 -
                    itemSpacing.getDp() * (visibleItemCount - 1)) / visibleItemCount

            setupAdapter()
        }

        val adapter = this.adapter
        if (items != null && adapter != null) {
            adapter.setNewData(items)
        } else {
            quickVisible(false)
        }
    }
}
