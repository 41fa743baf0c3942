/*
 * Builds the list of gift recipients for one live room from the seat data held by
 * LiveRoomSeatManager. The current user, when LiveAllGiftUserBean.fromUserPlus yields one, goes
 * first, followed by seated users in seat order.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.util

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager

object GiftUserListBuilder {

    /**
     * 构建赠送礼物用户列表
     * <p>
     * 根据直播间ID获取座位信息，构建用户礼物列表，包含当前用户和座位上的非匿名用户
     * <p>
     * @param liveId 直播间ID
     * @return 包含用户信息的LiveAllGiftUserBean列表，座位用户与当前用户id重复时跳过
     */
    fun getGiftUserList(liveId: Long): List<LiveAllGiftUserBean> {
        val userList: MutableList<LiveAllGiftUserBean> = mutableListOf()
        // A non-positive id, missing room data or an empty seat list each return an empty list, so
        // the current user is then not listed either.
        if (liveId <= 0L) return userList
        val data: LiveFunData? = LiveRoomSeatManager.getInstance().getLiveData(liveId);
        data ?: return userList
        if (data.seats.isEmpty()) return userList

        val myInfo =
            LiveAllGiftUserBean.fromUserPlus(
                LivePlayerHelper.getInstance().getUserInfo(),
                -1
            )
        val isNine = LiveRoomSeatManager.getInstance().isModeNine()
        if (null != myInfo) {
            // In mode nine the current user starts out selected. In other modes no selection is
            // set here.
            if (isNine) {
                myInfo.isSelected = true
            }
            userList.add(myInfo)
        }
        for (index in data.seats.indices) {
            val seatData = data.seats[index]
            if (seatData.isAnonymous()) continue
            val user: LiveAllGiftUserBean? = LiveAllGiftUserBean.fromFunSeat(
                seatData,
                LiveRoomSeatManager.getInstance().isModeFour()
            )
            // Anonymous seats and users that fail conversion are skipped, as are seats sharing the
            // current user's id, so the current user appears only once.
            if (null == user || (myInfo != null && myInfo.userId == user.userId)) continue
            if (myInfo == null || myInfo.userId != user.userId) {
                userList.add(user)
            }
        }

        return userList
    }
}
