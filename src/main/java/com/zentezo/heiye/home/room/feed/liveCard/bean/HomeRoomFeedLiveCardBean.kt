/*
 * Turns a live-room card's network model into a card bean for the home room list. The companion
 * from() copies each field of the model onto a new instance. It converts the bottom tags one by
 * one into mark beans and wraps the raw live status with HomeRoomFeedLiveStatus.from. The string
 * properties store values through traced setters, and the two layout overrides return constants no
 * matter what data the bean holds.
 */
package com.zentezo.heiye.home.room.feed.liveCard.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardBizModel
import com.zentezo.heiye.home.room.main.bean.HomeRoomMainBaseCardBean

class HomeRoomFeedLiveCardBean : HomeRoomMainBaseCardBean() {

    companion object {
        /**
         * Builds a fresh bean on each call, so two calls with the same model give two independent
         * instances whose fields are filled only from that model.
         */
        fun from(liveCardItem: HomeRoomFeedLiveCardBizModel): HomeRoomFeedLiveCardBean {
            MethodTracer.i(31500)
            val homeRoomFeedLiveCardBean = HomeRoomFeedLiveCardBean()

            with(homeRoomFeedLiveCardBean) {
                liveId = liveCardItem.liveId
                name = liveCardItem.name
                liveCoverURL = liveCardItem.liveCoverURL
                liveTotalCount = liveCardItem.liveTotalCount
                topTagURL = liveCardItem.topTagURL
                tagText = liveCardItem.tagText
                tagImageURL = liveCardItem.tagImageURL
                reportJson = liveCardItem.reportJson
                // The safe call keeps a missing tag list as null rather than an empty list, and it
                // keeps the order of the model's tags, e.g. three tags give three mark beans in
                // the same order.
                bottomTagList = liveCardItem.bottomTagList?.map { HomeRoomFeedLiveMarkBean.from(it) }
                memberAvatarList = liveCardItem.memberAvatarList
                liveStatus = HomeRoomFeedLiveStatus.from(liveCardItem.liveStatus)

                liveRoomBorderURL = liveCardItem.liveRoomBorderURL
            }

            MethodTracer.o(31500)
            return homeRoomFeedLiveCardBean
        }
    }

    /**
     * Stays -1 only on a bean created without from(), because from() always assigns liveId.
     */
    var liveId: Long = -1L

    var name: String = ""
        set(value) {
            MethodTracer.i(31501)
            field = value
            MethodTracer.o(31501)
        }
    var liveCoverURL: String = ""
        set(value) {
            MethodTracer.i(31502)
            field = value
            MethodTracer.o(31502)
        }
    var liveTotalCount: Int = 0
    var topTagURL: String = ""
        set(value) {
            MethodTracer.i(31503)
            field = value
            MethodTracer.o(31503)
        }
    var tagText: String = ""
        set(value) {
            MethodTracer.i(31504)
            field = value
            MethodTracer.o(31504)
        }
    var tagImageURL: String = ""
        set(value) {
            MethodTracer.i(31505)
            field = value
            MethodTracer.o(31505)
        }
    var reportJson: String = ""
        set(value) {
            MethodTracer.i(31506)
            field = value
            MethodTracer.o(31506)
        }

    var liveRoomBorderURL: String = ""
        set(value) {
            MethodTracer.i(31507)
            field = value
            MethodTracer.o(31507)
        }

    /**
     * Null means the model sent no tag list, which is different from an empty list.
     */
    var bottomTagList: List<HomeRoomFeedLiveMarkBean>? = null
    var memberAvatarList: List<String>? = null

    /**
     * Null until assigned; from() always sets it from the model's live status.
     */
    var liveStatus: HomeRoomFeedLiveStatus? = null

    /**
     * Both layout overrides return false for every instance, whatever it holds.
     */
    override fun isFullWidth(): Boolean {
        return false
    }

    override fun isSingleLine(): Boolean {
        return false
    }
}
