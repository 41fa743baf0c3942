/*
 * Tab-keyed title card that takes its own line without being full width.
 */
package com.zentezo.heiye.home.room.main.bean

class HomeRoomMainFeedTitleBean (val tabId: String) : HomeRoomMainBaseCardBean() {


    override fun isFullWidth(): Boolean {
        return false
    }

    override fun isSingleLine(): Boolean {
        return true
    }
}
