/*
 * Shows a card of topic items in a nested RecyclerView and opens topic screens when they are
 * tapped. bindData picks a grid or a linear layout manager from the state's position, stores the
 * state and hands the adapter only the detail-item entries. The item decoration reads that stored
 * state on each layout pass to pick side spacing. Taps on the more views open the topic list, taps
 * on a valid item open that topic's feed, and both paths report the same click event.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendFeedTopicCardItemViewBinding
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedTopicDetailItemProvider
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedTopicCardDetailItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedTopicCardUiState
import com.zentezo.heiye.square.trend.topic.ui.activity.SquareTrendTopicFeedActivity
import com.zentezo.heiye.square.trend.topic.ui.activity.SquareTrendTopicListActivity
import com.zentezo.heiye.square.trend.topic.ui.adapter.itemBean.SquareTrendTopicListItemBean
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.spider.toast.manager.toastShort

class SquareTrendFeedTopicCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {}

    /**
     * Inflated with attach-to-root true, so the layout becomes a child of this FrameLayout the
     * first time mBinding is touched, which happens in initViews during init.
     */
    private val mBinding: SquareTrendFeedTopicCardItemViewBinding by lazy {
        SquareTrendFeedTopicCardItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The adapter is tied to the binding's RecyclerView and sends item taps to
     * onItemClickListener.
     */
    private val mAdapter: LzMultipleItemAdapter<SquareTrendFeedTopicCardDetailItemUiState> by lazy {
        LzMultipleItemAdapter(
            mBinding.recyclerView,
            SquareTrendFeedTopicDetailItemProvider(::onItemClickListener)
        )
    }

    /**
     * Last bound state, null until bindData runs; while null the decoration uses zero side
     * spacing.
     */
    private var uiState: SquareTrendFeedTopicCardUiState? = null

    init {
        initViews()
    }

    private fun setupRecycler(data: SquareTrendFeedTopicCardUiState) {
        // Position 1 gets a grid whose span count is displayType; any other position gets a single
        // vertical column.
        if (data.position == 1) {
            mBinding.recyclerView.layoutManager =
                GridLayoutManager(context, data.displayType, RecyclerView.VERTICAL, false)
        } else {
            mBinding.recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // The adapter is attached here rather than in init, so the list shows nothing until
        // bindData first runs.
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initViews() {
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (uiState?.position == 1) {
                    // Even adapter positions get right spacing and odd ones get left spacing; with
                    // a span count of 2, items 0 and 1 share a row and end up 26dp apart.
                    if (position % 2 == 0) {
                        outRect.left = 0
                        outRect.right = 13.getDp()
                    } else {
                        outRect.left = 13.getDp()
                        outRect.right = 0
                    }
                } else {
                    outRect.left = 0
                    outRect.right = 0
                }
                // Every item gets 6dp below it in both layouts.
                outRect.bottom = 6.getDp()
            }
        })
        // One handler serves both the text and the icon.
        arrayOf<View>(mBinding.tvMore, mBinding.iconMore).limitClick {
            SquareTrendTopicListActivity.startActivity(context)
            reportTopicAppClick()
        }
    }

    private fun onItemClickListener(topic: SquareTrendFeedTopicCardDetailItemUiState) {
        // An invalid topic only shows a toast, so nothing opens and no click is reported.
        if (!topic.isValid) {
            R.string.square_trend_topic_feed_invalid.toastShort()
            return
        }
        // Copies the card item's fields into the bean that the topic feed screen takes.
        val data = SquareTrendTopicListItemBean().apply {
            topicID = topic.topicID
            coverURL = topic.topicCoverURL
            labelURL = topic.topicLabelURL
            title = topic.topicTitle
            desc = topic.topicDescription
        }
        SquareTrendTopicFeedActivity.startActivity(context, data)
        reportTopicAppClick()
    }

    fun bindData(data: SquareTrendFeedTopicCardUiState) {
        // The layout manager is rebuilt only on the first bind or when position changes, so a new
        // displayType at the same position keeps the old span count.
        if (uiState == null || uiState?.position != data.position) {
            setupRecycler(data) //添加不同的布局
        }
        uiState = data
        // filterIsInstance drops any item that is not a detail item state.
        mAdapter.setItems(data.items.filterIsInstance<SquareTrendFeedTopicCardDetailItemUiState>())
    }

    private fun reportTopicAppClick() {
        SquareTrendFeedLanvoTixService.get().reportTrendFeedTopicAppClick()
    }
}
