/*
 * Shows the first two cards of a page item side by side in a horizontal row, each taking half the
 * width. bindData stores the page, the tab name and the exposure callback, then builds slots 0 and
 * 1 by card type. Type 1 becomes an image card and types 2 to 4 become a behavior card view. A
 * slot's cached view is reused when its class matches and swapped out otherwise. Visibility
 * changes are passed on to behavior cards and report exposure of the page last bound, so bindData
 * must run first.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomViewModel
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardPageItemBean
import com.zentezo.heiye.home.room.feed.matchCardNew.network.model.HomeRoomFeedMatchCardItemBizModel
import com.zentezo.heiye.home.room.feed.matchCardNew.utils.HomeRoomFeedMatchCardNewLogUtil
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.glide.GlideImageLoader

class HomeRoomFeedMatchCardPageView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var tabName: String? = null

    // 当前展示的 PageItemBean
    private var pageItemBean: HomeRoomFeedMatchCardPageItemBean? = null

    /** 元素曝光回调：针对流的元素曝光 */
    private var elementExposureListener: ((HomeRoomFeedMatchCardPageItemBean) -> Unit)? = null

    /**
     * Target size handed to Glide for image cards, so the decoded bitmap is sized to 167 by 77 dp.
     */
    private val itemWidth = getDp(167)
    private val itemHeight = getDp(77)

    private var viewModel: HomeMatchRoomViewModel? = null

    init {
        orientation = HORIZONTAL
        if (context is FragmentActivity) {
            // Only set when the context is a FragmentActivity, so it shares that activity's view
            // model; otherwise it stays null, image clicks skip the match call and still send the
            // click event.
            viewModel = ViewModelProviders.of(context)[HomeMatchRoomViewModel::class.java]
        }
    }

    /**
     * Keyed by slot index, 0 or 1, holding the view now shown in that slot.
     */
    private val cachedItemViews = mutableMapOf<Int, View>()

    private fun addItemView(index: Int, cacheItemView: View) {
        val itemLayoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
        itemLayoutParams.weight = 1f
        // Each side gets 6 dp, giving a 12 dp gap between the two weight-1 children.
        if (index % 2 == 0) { // 左边的 item
            itemLayoutParams.marginEnd = getDp(6)
        } else { // 右边的 item
            itemLayoutParams.marginStart = getDp(6)
        }
        // Clamping keeps the insert index within range: adding slot 1 while no child exists places
        // it at position 0 instead of throwing.
        addView(cacheItemView, minOf(index, childCount), itemLayoutParams)
        cachedItemViews[index] = cacheItemView
    }

    // 真正绑定 itemView 数据
    private fun inflateItemMatchCardView(index: Int, itemMatchCardData: HomeRoomFeedMatchCardItemBizModel) {
        // Any other type leaves the slot's existing view and its old content as they are.
        when (itemMatchCardData.type) {
            // 匹配卡片
            1 -> {
                var itemView = cachedItemViews[index]
                if (itemView == null || itemView !is ImageView) {
                    if (itemView != null) {
                        // Drops the old view of the other type wherever it sits among the children.
                        removeView(itemView)
                    }
                    itemView = ImageView(context)
                    addItemView(index, itemView)
                }
                HomeRoomFeedMatchCardNewLogUtil.getLogProvider().e(
                        "HomeRoomFeedMatchCardPageView", "inflateItemMatchCardView - matchCard",
                        "this.hashCode = ${this.hashCode()}, " +
                                "itemView sample name = ${itemView.javaClass.simpleName}, " +
                                "backgroundURL = ${itemMatchCardData.backgroundURL}"
                )
                val itemImageView = itemView as ImageView
                // Rebinding on every bind makes a click use the card id and title of the data now
                // shown, not a recycled one.
                bindClickListener(itemImageView, itemMatchCardData)
                GlideImageLoader.loadImageSized(
                        context,
                        itemMatchCardData.backgroundURL,
                        itemImageView,
                        itemWidth,
                        itemHeight
                )
            }
            // 用户行为
            2, 3, 4 -> {
                var itemView = cachedItemViews[index]
                if (itemView == null || itemView !is HomeRoomFeedMatchCardUserBehaviorCardView) {
                    if (itemView != null) {
                        removeView(itemView)
                    }
                    itemView = HomeRoomFeedMatchCardUserBehaviorCardView(context)
                    addItemView(index, itemView)
                }
                HomeRoomFeedMatchCardNewLogUtil.getLogProvider().e(
                        "HomeRoomFeedMatchCardPageView", "inflateItemMatchCardView - behavior",
                        "itemView sample name = ${itemView.javaClass.simpleName}, " +
                                "backgroundURL = ${itemMatchCardData.backgroundURL}"
                )
                val userBehaviorCardView = itemView as HomeRoomFeedMatchCardUserBehaviorCardView
                // tabName has already been updated by bindData before this runs.
                userBehaviorCardView.binData(itemMatchCardData, tabName)
            }
        }
    }

    private fun bindClickListener(itemView: ImageView, data: HomeRoomFeedMatchCardItemBizModel) {
        itemView.limitClick {
            viewModel?.onRoomCardMatch(data.cardId, data.title)
            // 埋点
            HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardAppClickEvent(
                    tabName, data.title
            )
        }
    }

    // 卡片区域可见
    fun dispatchVisibleToUser(visibleToUser: Boolean) {
        // Image cards take no visibility update; only behavior card views are told.
        cachedItemViews.entries.forEach {
            val view = it.value
            if (view is HomeRoomFeedMatchCardUserBehaviorCardView) {
                view.updateVisibleToUser(visibleToUser)
            }
        }
        // 如果对用户可见，则认为是有曝光
        if (visibleToUser) {
            // Fires each time visibility is true, with no check for earlier exposure of the same
            // page.
            pageItemBean?.let {
                elementExposureListener?.invoke(it)
            }
        }
    }

    fun bindData(
            data: HomeRoomFeedMatchCardPageItemBean,
            tabName: String?,
            elementExposureListener: ((HomeRoomFeedMatchCardPageItemBean) -> Unit)?
    ) {
        // These fields are set before the slots are built because behavior cards and click
        // handlers read tabName.
        this.pageItemBean = data
        this.tabName = tabName
        this.elementExposureListener = elementExposureListener
        val matchCardList = data.matchCardList
        // 绑定各个View呈现的数据
        if (matchCardList.size >= 2) {
            for (index in 0 until 2) {
                val itemMatchCardData = matchCardList[index]
                inflateItemMatchCardView(index, itemMatchCardData)
            }
        }
    }

    companion object
}
