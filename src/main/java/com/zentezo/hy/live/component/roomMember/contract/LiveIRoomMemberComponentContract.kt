/*
 * Declares what the room-member component offers other parts of the app, on top of the shared
 * room-component contract. It opens the admin, follow-list and manage screens, the pretty-band
 * send dialog and the VIP seat help screen. The user-info-card overloads let callers leave out the
 * source.
 */
package com.zentezo.hy.live.component.roomMember.contract

import android.content.Context

import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.common.contract.LiveIRoomComponentContract
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel
import com.zentezo.hy.live.service.roomDating.bean.MiteViaVipSeat

interface LiveIRoomMemberComponentContract : LiveIRoomComponentContract {
    fun startLiveAdminUserActivity(context: Context)
    fun startLiveFollowUserListActivity(context: Context)
    fun startLiveManageUserActivity(context: Context)
    fun showPrettySendDialog(activity: BaseActivity, prettyBand: String)
    fun showMiteViaVipHelpActivity(context: Context, vipSeat: MiteViaVipSeat?)

    fun startLiveUserInfoCardActivity(context: Context?, userId: Long, liveId: Long, radioId: Long)
    fun startUserInfoCardActivity(context: Context?, userID: Long, liveID: Long, radioID: Long)
    fun startLiveUserInfoCardActivity(context: Context?, userId: Long, liveId: Long, radioId: Long,source:Int)
    /**
     * The anonymousUserInfo may be null. pageSource is adjusted during a PK in the same way as
     * source in the other overload.
     */
    fun startUserInfoCardActivity(context: Context?, userID: Long, liveID: Long, radioID: Long, pageSource:Int, anonymousUserInfo: LiveRoomFrameworkAnonymousUserInfoBizModel?)
}
