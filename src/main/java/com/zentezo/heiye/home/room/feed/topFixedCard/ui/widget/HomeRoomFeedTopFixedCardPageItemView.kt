/*
 * Fixed four-column grid page of at most eight game cards in two rows, used as one page of a
 * pager. Card width is computed once for the whole process from the screen width and exposed so
 * other views can size themselves to match. Clicks report an analytics event and request a game
 * match from the activity-scoped view model, as in the single-row view.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.zentezo.heiye.home.databinding.HomeRoomFeedViewTopFixedCardGroupBinding
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomViewModel
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemBean.HomeRoomFeedTopFixedCardItemBean
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemProvider.HomeRoomFeedTopFixedCardItemProvider
import com.zalnera.base.maven.widget.LtRcvGridLayoutSpanOption
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.getScreenWidth
import com.zentezo.spider.view.core.ext.quickVisible

class HomeRoomFeedTopFixedCardPageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    companion object {
        private val horizontalPadding = 16.getDp()
        /**
         * Evaluated once when the companion is first used: the screen minus two side paddings and
         * three 8 dp gaps, converted to Int before dividing by four; e.g. (1080-96-72)/4 = 228 px.
         */
        private val itemWidth =
            (getScreenWidth() - horizontalPadding * 2 - 8f.getDp() * 3).toInt() / 4

        val ITEM_VIEW_WIDTH: Int
            get() = itemWidth
    }

    private val binding =
        HomeRoomFeedViewTopFixedCardGroupBinding.inflate(LayoutInflater.from(context), this)

    private var adapter: LzMultipleItemAdapter<HomeRoomFeedTopFixedCardItemBean>? = null

    private var tabName: String? = null

    private var onItemClickListener: ((HomeRoomFeedTopFixedCardItemBean, Int) -> Unit)? =
        { itemBean, _ ->
            HomeRoomFeedMatchCardLanvoTixService.get()
                .onFeedMatchCardAppClickEvent(tabName, itemBean.gameName)

            viewModel?.fenvaNiaCardMatch(
                itemBean.gameConfigId.toString(),
                itemBean.gameName
            )
        }

    private var viewModel: HomeMatchRoomViewModel? = null

    init {
        if (context is FragmentActivity) {
            viewModel = ViewModelProviders.of(context).get(HomeMatchRoomViewModel::class.java)
        }
    }

    private fun setupAdapter() {
        val recyclerView = binding.recyclerView
        if (adapter != null) {
            // Adapter, layout and decoration are built only once; tabName is fixed in the provider
            // from the first bind.
            return
        }

        adapter = LzMultipleItemAdapter(
            recyclerView,
            HomeRoomFeedTopFixedCardItemProvider(
                key = tabName,
                onItemClick = onItemClickListener,
                mode = itemWidth
            )
        )

        // The column count must match the divisor in itemWidth and the span count of the
        // decoration below.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)

        LtRcvGridLayoutSpanOption.Builder(recyclerView, 4)
            .horizontalMargin(8f)
            .addItemDecoration()

        recyclerView.adapter = adapter
    }

    fun bindData(tabName: String, dataList: List<HomeRoomFeedTopFixedCardItemBean>) {
        this.tabName = tabName

        // An empty list hides the page and never creates the adapter.
        if (dataList.isEmpty()) {
            this.quickVisible(false)
            return
        }


        // Eight is two full rows of the four-column grid; any extra cards are dropped here.
        val subList = if (dataList.size > 8) {
            dataList.take(8)
        } else {
            dataList
        }

        quickVisible(true)
        setupAdapter()
        adapter?.setNewData(subList)
    }

}
