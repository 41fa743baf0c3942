/*
 * Holds one child tab's id and title, copied from the protocol HomeChildTab; the SerializedName
 * keys give Gson matching field names.
 */
package com.zentezo.heiye.home.room.tabBar.network.model

import com.google.gson.annotations.SerializedName
import fm.lizhi.hy.live.protocol.HomeChildTab

class HomeRoomMainChildTabBizModel {
    /**
     * 子 tab id
     */
    @SerializedName("tabId")
    var tabId: String? = null

    /**
     * 子Tab标题
     */
    @SerializedName("normalTitle")
    var normalTitle: String? = null

    companion object {
        /**
         * Copies both fields unchanged, so nulls in the protocol object stay null here.
         */
        fun form(data: HomeChildTab): HomeRoomMainChildTabBizModel {
            return HomeRoomMainChildTabBizModel().also {
                it.tabId = data.tabId
                it.normalTitle = data.normalTitle
            }
        }
    }
}
