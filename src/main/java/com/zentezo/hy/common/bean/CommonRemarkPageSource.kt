/*
 * Integer codes for where a user remark was set: user profile, live room card or private chat.
 */
package com.zentezo.hy.common.bean

object CommonRemarkPageSource {

    /**
     * 备注来源类型  1：如从用户资料页设置备注 2：如直播间主播用户卡片设置备注
     */
    const val SOURCE_TYPE_USER_INFO = 1
    const val SOURCE_TYPE_LIVE_ROOM_HALF = 2

    /**
     * 备注来源类型 3：如从私聊详情页设置备注
     */
    const val SOURCE_TYPE_PRIVATE_CHAT = 3

}
