/*
 * Shows one horizontal row of recommended room cards in a RecyclerView that the view creates
 * itself. The card provider is built once in init, with lambdas that forward each click and
 * exposure to the callback fields. The fields are read at call time, so the setters can be called
 * before or after data is set.
 */
package com.zentezo.heiye.home.room.feed.recommend.ui.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.home.room.feed.recommend.bean.HomeRoomFeedRecommendCardBean
import com.zentezo.heiye.home.room.feed.recommend.ui.adapter.itemProvider.HomeRoomFeedRecommendItemProvider
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

/**
 * 推荐面板: one horizontal row of recommended room cards. Each card's exposure and click reach the
 * callbacks with the card's position and data.
 */
class HomeRoomFeedRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Public so outside code can reach the list directly.
     */
    val recyclerView: RecyclerView = RecyclerView(context)

    /**
     * Null until set; exposures that happen while it is null are not reported.
     */
    private var onViewExposeCallback: ((position: Int, data: HomeRoomFeedRecommendCardBean) -> Unit)? = null

    private var onItemClickListener: ((position: Int, data: HomeRoomFeedRecommendCardBean) -> Unit)? = null

    private val adapter: LzMultipleItemAdapter<ItemBean>

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The provider hands exposures over as (view, data, position); the lambda drops the first
        // value and reorders the rest to (position, data).
        adapter = LzMultipleItemAdapter(
            recyclerView,
            HomeRoomFeedRecommendItemProvider(
                { position, data -> onItemClickListener?.invoke(position, data) },
                { _, data, position -> onViewExposeCallback?.invoke(position, data) }
            )
        )
        recyclerView.adapter = adapter
    }

    fun setRecommendCardList(list: List<HomeRoomFeedRecommendCardBean>?) {
        // A null list clears the row through an empty list, not a null one.
        adapter.setNewData(list?.toMutableList<ItemBean>() ?: mutableListOf())
    }

    fun setOnViewExposeCallback(callback: ((position: Int, data: HomeRoomFeedRecommendCardBean) -> Unit)?) {
        onViewExposeCallback = callback
    }

    fun setOnItemClickListener(listener: ((position: Int, data: HomeRoomFeedRecommendCardBean) -> Unit)?) {
        onItemClickListener = listener
    }
}
