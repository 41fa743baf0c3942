/*
 * One entry in a filling gift's user list, holding an avatar and a user id.
 */
package com.zentezo.hy.live.component.roomGift.common.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class LiveFillingGiftUserBean: ItemBean {

    // 用户头像
    var avatar: String? = null

    // 用户 id
    var userId: Long = 0L
}
