/*
 * Holds one page of search results converted from a ResponsePPSearch message: paging cursor,
 * last-page flag, totals, user and live-room lists, an optional banner and raw report JSON
 * strings. from creates a fresh instance and copies each scalar only when its field is set, so
 * unset ones stay null or 0. Repeated fields are converted element by element, in order, through
 * each bean class's own factory method, and the banner is converted only when present.
 */
package com.zentezo.heiye.home.search.main.network.model

import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel
import com.zentezo.hy.basic.temp.live.bean.SimpleLiveCard
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPSearch

class HomeSearchMainSearchListResponseBizModel {
    var corsur: String? = null
    var isLastPage = 0
    var userTotal = 0
    var liveRoomTotal = 0
    var userList: MutableList<PPUserPlus> =
        mutableListOf()
    var roomList: MutableList<SimpleLiveCard> =
        mutableListOf()
    var banner: MediaAdvItemModel? = null
    var reportJsonList: MutableList<String> =
        mutableListOf()

    companion object {
        const val TAG = "HomeSearchMainSearchListResponseBizModel"
        fun from(data: ResponsePPSearch): HomeSearchMainSearchListResponseBizModel {
            val bizMode = HomeSearchMainSearchListResponseBizModel()
            data.run {
                if (hasCursor())
                    bizMode.corsur = cursor
                if (hasIsLastPage())
                    // isLastPage is an Int flag copied as sent, not a Boolean, and it reads 0 when
                    // the field is unset.
                    bizMode.isLastPage = isLastPage
                if (hasUserTotal())
                    bizMode.userTotal = userTotal
                if (hasLiveRoomTotal())
                    bizMode.liveRoomTotal = liveRoomTotal
                usersList.forEach {
                    bizMode.userList.add(PPUserPlus.copyFrom(it))
                }
                liveRoomsList.forEach {
                    bizMode.roomList.add(SimpleLiveCard.from(it))
                }
                if (hasBanner())
                    bizMode.banner = MediaAdvItemModel.from(banner)
                reportJsonListList.forEach {
                    bizMode.reportJsonList.add(it)

                }
            }

            return bizMode
        }
    }
}
