/*
 * Builds the vertical stack of info rows under a hot-rank card from a list of typed display
 * entries. renderData logs the incoming list and clears the old children. It then sends each entry
 * by its type to an add method. That method creates the matching row view (comment, gift, on-mic
 * avatars or room state), binds the entry's data to it and appends it with vertical spacing. Rows
 * appear in list order, up to displayInfoCount of them.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankDisplayInfoBizModel
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel
import com.zentezo.heiye.home.room.feed.hotRank.util.HomeRoomRankLogUtil
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ext.dp
import com.zentezo.component.itnet.base.ext.toJson

class HomeRoomFeedHotRankCardRoomDisplayInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayoutCompat(context, attributeSet) {

    companion object {}

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * If displayInfoCount is zero or less, nothing is added, because the limit check already fails
     * for the first entry.
     */
    fun renderData(displayInfoList: List<HomeRoomFeedHotRankDisplayInfoBizModel>, displayInfoCount: Int) {
        HomeRoomRankLogUtil.getHotRankLogProvider().e("HomeRoomFeedHotRankCardRoomDisplayInfoView", "renderData", "displayInfoList = ${displayInfoList.toJson()}")
        // Clearing first stops repeated calls on a reused view from stacking rows.
        removeAllViews()
        // This counts only entries that produced a row, not every entry visited.
        var addCount = 0
        // return@forEach skips only the current element. The loop still visits every entry but
        // adds nothing once the limit is reached. For example, a count of 2 with types [1, 5, 2,
        // 4] adds the comment row and the gift row, then skips the state row.
        displayInfoList.forEach { displayInfo ->
            if (addCount >= displayInfoCount) return@forEach
            // Types outside 1–4 match no branch, so they add no row and do not count toward the
            // limit.
            when (displayInfo.type) {
                1 -> {
                    addCount ++
                    addCommentInfo(displayInfo.commentInfo)
                }
                2 -> {
                    addCount ++
                    addGiftInfo(displayInfo.giftInfo)
                }
                3 -> {
                    addCount ++
                    addOnlineMicUsers(displayInfo.userInfoList)
                }
                4 -> {
                    addCount ++
                    addRoomStateInfo(displayInfo.stateInfo)
                }
            }
        }
    }

    /**
     * Each add method creates a new child view on every call. No row view is reused between
     * renders.
     */
    fun addCommentInfo(commentInfo: HomeRoomFeedHotRankDisplayInfoCommonInfoBizModel?) {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = 2.dp
        }
        addView(HomeRoomFeedHotRankCardCommentInfoView(context).apply {
            bindCommentInfo(commentInfo)
        }, layoutParams)
    }

    fun addGiftInfo(commentInfo: HomeRoomFeedHotRankDisplayInfoGiftInfoBizModel?) {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = 2.dp
        }
        addView(HomeRoomFeedHotRankCardGiftInfoView(context).apply {
            bindGiftInfo(commentInfo)
        }, layoutParams)
    }

    fun addOnlineMicUsers(data: List<BasicUserInfo>) {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = 2.dp
        }
        addView(HomeRoomFeedHotRankCardRoomOnlineMicUserView(context).apply {
            renderUsers(data)
        }, layoutParams)
    }

    /**
     * The state row gets a 4dp top margin plus a 2dp bottom margin. The other rows get only a 2dp
     * top margin.
     */
    fun addRoomStateInfo(data: HomeRoomFeedHotRankDisplayInfoRoomStateInfoBizModel?) {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = 4.dp
            bottomMargin = 2.dp
        }
        addView(HomeRoomFeedHotRankCardRoomStateInfoView(context).apply {
            bindData(data)
        }, layoutParams)
    }
}
