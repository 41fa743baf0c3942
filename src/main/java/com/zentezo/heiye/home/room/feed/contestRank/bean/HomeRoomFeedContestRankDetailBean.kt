/*
 * Turns a contest-rank network model into the item shown in the feed list. from() copies the
 * background URL, action and effect layout params, and maps the model's source type onto the card
 * type.
 */
package com.zentezo.heiye.home.room.feed.contestRank.bean

import com.zentezo.heiye.home.room.feed.contestRank.network.model.HomeRoomFeedContestRankDetailBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.effect.params.HYEffectLayerLayoutParams
import java.util.ArrayList

class HomeRoomFeedContestRankDetailBean : ItemBean {
    /* 背景图 */
    var backgroundURL: String = ""

    /* 跳转事件 */
    var action: String = ""

    /**
     * 卡片类型（来源类型为 1 时为 0，否则为 1）
     */
    var type = 0

    /**
     * 动效布局相关参数
     */
    var effectLayerLayoutParams: List<HYEffectLayerLayoutParams> = ArrayList()

    companion object {
        fun from(contestCardItem: HomeRoomFeedContestRankDetailBizModel): HomeRoomFeedContestRankDetailBean {
            return HomeRoomFeedContestRankDetailBean().apply {
                backgroundURL = contestCardItem.backgroundURL
                action = contestCardItem.action
                // Source type 1 gives card type 0. Any other value, such as 0 or 2, gives card
                // type 1.
                type = if (contestCardItem.type == 1) {
                    0
                } else {
                    1
                }
                // The list from the model replaces the empty default list.
                effectLayerLayoutParams = contestCardItem.effectLayerLayoutParams
            }
        }
    }
}
