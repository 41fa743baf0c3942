/*
 * Builds the detail model for one hot-rank content entry from a HotContentInfo, paired with a room
 * id that the caller supplies. Each optional part (users, campaign, gift and comment) is converted
 * only when present. Parts that are absent keep their defaults: an empty user list and null
 * sub-models.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.BasicUserInfo
import fm.lizhi.hy.rank.protocol.HotContentInfo

/**
 *
 *<p>内容详细信息</p>
 */
class HomeRoomRankContentInfoBizModel {

    /**
     * 动态内容类型，默认是4
     */
    var type: Int = 4

    /**
     *  直播间id
     */
    var liveId: Long = -1

    /**
     *  用户列表
     */
    var userList: List<BasicUserInfo> = emptyList()

    /**
     * 活动推广信息
     */
    var activityInfo: HomeRoomRankCampaignInfoBizModel? = null

    /**
     * 室内礼物
     */
    var roomGiftInfo: HomeRoomRankGiftInfoBizModel? = null

    /**
     * 评论信息
     */
    var commentInfo: HomeRoomRankCommentInfoBizModel? = null


    companion object {
        fun from(liveId: Long, contentInfo: HotContentInfo):HomeRoomRankContentInfoBizModel {
            MethodTracer.i(31064)
            val model = HomeRoomRankContentInfoBizModel()
            // A missing type falls back to 4, the same value as TYPE_ROOM_MIC_SEAT in the
            // content-type constants.
            model.type = contentInfo.type ?: 4
            model.liveId = liveId
            // The user list is presized to the source size and keeps the source order, with one
            // BasicUserInfo per entry.
            contentInfo.userList?.let {d->
                model.userList = with(ArrayList<BasicUserInfo>(d.size)){
                    d.forEach {
                        add(BasicUserInfo.from(it))
                    }
                    this
                }
            }
            contentInfo.activityInfo?.let {
                model.activityInfo = HomeRoomRankCampaignInfoBizModel.from(it)
            }
            contentInfo.giftInfo?.let {
                model.roomGiftInfo = HomeRoomRankGiftInfoBizModel.from(it)
            }
            contentInfo.commentInfo?.let{
                model.commentInfo = HomeRoomRankCommentInfoBizModel.from(it)
            }
            MethodTracer.o(31064)
            return model
        }

    }
}
