/*
 * Builds a feed card model from a HomeHorizontalLiveCardItem. Ids and the total count default to
 * 0, and strings stay nullable. Bottom tags are mapped one by one through
 * HomeRoomFeedLiveMarkBizModel.from, and interaction data goes through
 * HomeRoomFeedHorizontalLiveCardInteractInfoBizModel.from. As a HomeRoomMainBaseCardBean, it
 * reports itself as not full width and as single line. Unlike the interact models, its from takes
 * a non-null source and always returns a model.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean
import fm.lizhi.hy.live.protocol.HomeHorizontalLiveCardItem

class HomeRoomFeedHorizontalLiveCardItemBizModel: HomeRoomMainBaseCardBean() {
    var njId: Long = 0L
    var liveId: Long = 0L
    var name: String? = null
    var liveCoverURL: String? = null // 封面
    var liveTotalCount: Int = 0
    var topRightTagURL: String? = null
    var liveRoomBorderURL: String? = null
    var reportJson: String? = null
    val bottomTagList: MutableList<HomeRoomFeedLiveMarkBizModel> by lazy {
        mutableListOf()
    }
    var interactInfo: HomeRoomFeedHorizontalLiveCardInteractInfoBizModel? = null

    /**
     * Reads through interactInfo, so it is null whenever interactInfo is null.
     */
    val newRoomState:String? get() = this.interactInfo?.newRoomState

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun isSingleLine(): Boolean {
        return true
    }

    companion object {
        const val TAG = "HomeRoomFeedHorizontalLiveCardItemBizModel"

        fun from(data: HomeHorizontalLiveCardItem): HomeRoomFeedHorizontalLiveCardItemBizModel {
            return HomeRoomFeedHorizontalLiveCardItemBizModel().apply {
                this.njId = data.njId ?: 0
                this.liveId = data.liveId ?: 0
                this.name = data.name
                this.liveCoverURL = data.liveCoverURL
                this.liveTotalCount = data.liveTotalCount ?: 0
                this.topRightTagURL = data.topRightTagURL
                this.liveRoomBorderURL = data.liveRoomBorderURL
                this.reportJson = data.reportJson

                // Tags keep the source order, and a null source list leaves bottomTagList empty.
                data.bottomTagList?.forEach {
                    this.bottomTagList.add(HomeRoomFeedLiveMarkBizModel.from(it))
                }

                this.interactInfo = HomeRoomFeedHorizontalLiveCardInteractInfoBizModel.from(data.interactInfo)
            }
        }
    }
}
