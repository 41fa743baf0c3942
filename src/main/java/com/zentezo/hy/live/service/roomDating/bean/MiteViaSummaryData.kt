/*
 * Keeps the current user's dating state: selecting, host, and the chosen user's seat, id and name.
 */
package com.zentezo.hy.live.service.roomDating.bean

/**
 * Desc 淘心动数据汇总
 */
class MiteViaSummaryData {

    var isDatingSelecting = false//心动中

    var isDatingHost = false//用来判断是否是主持人
    var myChoiceUserSeatNumber = 0//我的心动对象 座位号
    var myChoiceUserId = 0L //我的心动对象 id
    var myChoiceUserName: String = ""



    /**
     * Puts the seat number back to 0, not the -1 used when no seat is found.
     */
    fun reset() {
        isDatingSelecting = false
        isDatingHost = false
        myChoiceUserSeatNumber = 0
        myChoiceUserId = 0L
        myChoiceUserName = ""
    }
}
