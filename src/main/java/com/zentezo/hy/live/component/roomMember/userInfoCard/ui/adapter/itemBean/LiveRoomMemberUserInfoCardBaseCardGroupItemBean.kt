/*
 * Open base bean that tags every card group item with an integer cardType.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

open class LiveRoomMemberUserInfoCardBaseCardGroupItemBean(val cardType: Int) : ItemBean {

    companion object
}
