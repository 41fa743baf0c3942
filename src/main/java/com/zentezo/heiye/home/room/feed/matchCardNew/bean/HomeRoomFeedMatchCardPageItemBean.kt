/*
 * Holds the card models shown on one page of a match-card group; the list reference is fixed and
 * only its contents change.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.bean

import com.zentezo.heiye.home.room.feed.matchCardNew.network.model.HomeRoomFeedMatchCardItemBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/** 新版卡片对应的Bean */
@Suppress("MemberVisibilityCanBePrivate")
class HomeRoomFeedMatchCardPageItemBean : ItemBean {

    /** 卡片列表 */
    val matchCardList = mutableListOf<HomeRoomFeedMatchCardItemBizModel>()

    companion object {
        const val TAG = "HomeRoomFeedMatchCardPageItemBean"
    }
}
