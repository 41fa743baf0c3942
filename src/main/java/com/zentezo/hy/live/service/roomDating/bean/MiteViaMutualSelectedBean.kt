package com.zentezo.hy.live.service.roomDating.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * @Description 新嘉宾达到互相选择数据
 */
data class MiteViaMutualSelectedBean(
    var firstUserId: Long = 0,
    var firstAvatar: String? = null,
    var firstSeatNum: Int = 0,
    var firstUserName: String? = null,
    var firstUserSex: Int = 0,
    var selectionState: Int = 0,
    var publishChoice: Boolean? = false,
    var secondUserId: Long = 0,
    var secondAvatar: String? = null,
    var secondSeatNum: Int = 0,
    var secondUserName: String? = null,
    var secondUserSex: Int = 0
): ItemBean {

}
