/*
 * Opens room-member screens and dialogs by passing each contract call to the activity, dialog or
 * entry manager that shows it. The user-info-card calls come in short and long forms. The short
 * forms pass a source of 0, and no anonymous info, to the long forms. The long forms adjust the
 * source while a cross-room PK is active and add the current channel id before launching. No state
 * is kept here, and PK status and channel id are read again on every call.
 */
package com.zentezo.hy.live.component.roomMember

import android.content.Context

import androidx.annotation.Keep

import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.common.base.BaseStability
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomMember.contract.LiveIRoomMemberComponentContract
import com.zentezo.hy.live.component.roomMember.dating.ui.activity.MiteViaVipHelpActivity
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveAdminUserActivity
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveFollowUserListActivity
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveManageUserActivity
import com.zentezo.hy.live.component.roomMember.ui.dialog.LivePrettyBandSendDialog
import com.zentezo.hy.live.component.roomMember.userInfoCard.manager.LiveRoomMemberUserInfoCardEntranceManager
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.activity.LiveRoomMemberUserInfoCardMainActivity
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.service.roomDating.bean.MiteViaVipSeat

@Keep
class LiveRoomMemberComponent : BaseStability(),LiveIRoomMemberComponentContract {
    override fun startLiveAdminUserActivity(context: Context) {
        LiveAdminUserActivity.show(context)
    }

    override fun startLiveFollowUserListActivity(context: Context) {
        // Unlike the admin and manage screens, this one builds the intent and starts it from the
        // given context directly.
        context.startActivity(LiveFollowUserListActivity.intentFor(context))
    }

    override fun startLiveManageUserActivity(context: Context) {
        LiveManageUserActivity.show(context)
    }

    override fun showPrettySendDialog(activity: BaseActivity, prettyBand: String) {
        LivePrettyBandSendDialog(activity,prettyBand).showWithMask()
    }

    override fun showMiteViaVipHelpActivity(context: Context, vipSeat: MiteViaVipSeat?) {
        // A null vipSeat is passed on unchanged.
        MiteViaVipHelpActivity.startActivity(context, vipSeat)
    }

    override fun startLiveUserInfoCardActivity(
        context: Context?,
        userId: Long,
        liveId: Long,
        radioId: Long
    ) {
        // Source 0 is sent on, so during a PK the long form turns it into 1.
        startLiveUserInfoCardActivity(context, userId, liveId, radioId, 0)
    }

    override fun startUserInfoCardActivity(
        context: Context?,
        userID: Long,
        liveID: Long,
        radioID: Long
    ) {
        // Sends pageSource 0 and no anonymous user info, so during a PK the source becomes 1.
        startUserInfoCardActivity(context, userID, liveID, radioID, 0, null)
    }

    /**
     * Example: outside a PK any source passes through as is, and during a PK a source of 0 becomes
     * 1 while 2 stays 2.
     */
    override fun startLiveUserInfoCardActivity(
        context: Context?,
        userId: Long,
        liveId: Long,
        radioId: Long,
        source: Int
    ) {
        // During a cross-room PK the source becomes 1 unless it is already 2
        val sourceToUse = if (LiveRoomOperationCrossRoomPKDataManager.get().isInPk() && source != 2) 1 else source
        // The argument order is liveId before userId, the reverse of this method's parameters. The
        // channel id is read from LivePlayerHelper at call time.
        LiveRoomMemberUserInfoCardMainActivity.startActivity(
            context,
            liveId,
            userId,
            LivePlayerHelper.getInstance().channelId, radioId, sourceToUse
        )
    }

    /**
     * Unlike the other long form, this one goes through the entrance manager rather than the
     * activity itself, and it also passes the anonymous user info, which may be null.
     */
    override fun startUserInfoCardActivity(
        context: Context?,
        userID: Long,
        liveID: Long,
        radioID: Long,
        pageSource: Int,
        anonymousUserInfo: LiveRoomFrameworkAnonymousUserInfoBizModel?
    ) {
        // During a cross-room PK the source becomes 1 unless it is already 2
        val sourceToUse = if (LiveRoomOperationCrossRoomPKDataManager.get().isInPk() && pageSource != 2) 1 else pageSource
        // Same liveID-before-userID order and call-time channel id as the direct launch above.
        LiveRoomMemberUserInfoCardEntranceManager.get().startActivity(
            context,
            liveID,
            userID,
            LivePlayerHelper.getInstance().channelId, radioID, sourceToUse, anonymousUserInfo
        )
    }
}
