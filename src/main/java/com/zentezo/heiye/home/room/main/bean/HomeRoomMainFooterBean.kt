/*
 * Footer card that takes its own line without being full width.
 */
package com.zentezo.heiye.home.room.main.bean

class HomeRoomMainFooterBean : HomeRoomMainBaseCardBean() {

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun isSingleLine(): Boolean {
        return true
    }
}
