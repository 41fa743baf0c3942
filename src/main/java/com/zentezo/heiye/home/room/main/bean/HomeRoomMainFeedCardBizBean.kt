/*
 * Holds one page of the feed response as a list item. It carries the ordered cards, whether the
 * load was a refresh or the last page, a passed-through performance id, and optional placeholder
 * and top fixed card models.
 */
package com.zentezo.heiye.home.room.main.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.placeHolder.network.model.HomeRoomFeedPlaceHolderBizModel
import com.zentezo.heiye.home.room.feed.topFixedCard.network.model.HomeRoomFeedTopFixedCardGroupBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import java.util.ArrayList

/**
 * 我是Feed流接口回来的总的卡片数据
 *
 */
class HomeRoomMainFeedCardBizBean : ItemBean {
    // 具体的卡片数据
    var feedCardList: ArrayList<HomeRoomMainBaseCardBean> = arrayListOf()
        set(value) {
            MethodTracer.i(32215)
            // The setter stores the given list itself, so later changes to that list show up here.
            field = value
            MethodTracer.o(32215)
        }

    // 是不是刷新
    var isRefresh: Boolean = false
    // 是不是最后一页
    var isLastPage: Boolean = false
    // 性能上报透传
    var performanceId: String? = null
    // 兜底业务关联数据
    var placeHolderData: HomeRoomFeedPlaceHolderBizModel? = null
    // 顶部固定卡片的业务模型
    var topFixedCardGroup: HomeRoomFeedTopFixedCardGroupBizModel? = null

}
