/*
 * Declares the presenter contract behind the user card for room-member actions: kick and unkick,
 * manager setting, ban, follow, close-friend lookup, and loading user info, target info and
 * entertainment auth cards. Every method returns Unit and reports its outcome only through a
 * nullable callback, so a caller that passes null gets no result. The fetch methods take only ids,
 * while the set methods also take an Android Context, which may be null only in setUserKick.
 */
package com.zentezo.hy.live.service.roomMember.platform.contract.presenter

import android.content.Context
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.temp.user.bean.UserRole
import com.zentezo.hy.live.component.common.bean.UserStatus
import com.zentezo.hy.live.service.lanmeBex.bean.LiveEntertainmentAuthCard
import com.zentezo.zalnera.ZalneRaBusiness

public interface LiveIUserCardPresenter {

    /**
     * Reports the UserRole plus a Boolean, the same callback shape that unkick, manager setting,
     * setUserManagerData and setUserKick use.
     */
    public fun fetchLiveKickUser(
        liveId: Long,
        userId: Long,
        callback: ((UserRole, Boolean) -> Unit)?
    )

    public fun fetchLiveUnKickUser(
        liveId: Long,
        userId: Long,
        callback: ((UserRole, Boolean) -> Unit)?
    )

    /**
     * 设置管理员
     */
    public fun fetchLiveSettingManager(liveId: Long,
                                       userId: Long, callback: ((UserRole, Boolean) -> Unit)?
    )

    /**
     * 获取用户所拥有的娱乐播权限卡
     */
    public fun fetchLiveEntertainmentAuthCards(
        userId: Long,
        callback: ((List<LiveEntertainmentAuthCard>) -> Unit)?
    )

    /**
     * 获取用户信息
     */
    public fun fetchLiveUserInfo(
        liveId: Long,
        userId: Long,
        callback: ((LiveUser) -> Unit)?
    )

    /**
     * The operation is passed as a raw Int, and the callback echoes the target id along with an
     * Int relation status.
     */
    public fun fetchLiveFollowUser(
        userId: Long,
        operation: Int,
        callback: ((
            success: Boolean,
            targetUserId: Long,
            userRelationStatus: Int
        ) -> Unit)?
    )


    /**
     * Reports UserStatus, UserRole and a Long, the same shape that setUserBan uses.
     */
    public fun fetchLiveUserBan(
        radioId: Long,
        userId: Long,
        callback: ((UserStatus, UserRole, Long) -> Unit)?
    )

    /**
     * targetInfo is nullable, so callers must handle a result that carries no relation data.
     */
    public fun fetchLiveUserPlus(
        userId: Long,
        callback: ((
            success: Boolean, targetId: Long,
            targetInfo: ZalneRaBusiness.structCloseFriendRelation?
        ) -> Unit)?
    )


    /**
     * 获取用户的目标信息
     */
    public fun fetchLiveUserTarget(
        radioId: Long,
        fromUserId: Long,
        targetUserId: Long,
        callback: ((
            operateUserId: Long,
            targetUserId: Long,
            response: ZalneRaBusiness.ResponsePPUserTargetInfo?,
            operationUserRole: UserRole,
            userStatus: UserStatus,
        ) -> Unit)?
    )

    /**
     * Same callback shape as fetchLiveSettingManager, but it also needs a Context.
     */
    public fun setUserManagerData(
        context: Context,
        liveId: Long,
        userId: Long,
        callback: ((UserRole, Boolean) -> Unit)?
    )

    public fun setUserBan(
        context: Context,
        radioId: Long,
        userId: Long,
        callback: ((UserStatus, UserRole, Long) -> Unit)?
    )

    /**
     * Unlike the other set methods, context may be null here.
     */
    public fun setUserKick(
        context: Context?,
        liveId: Long,
        userId: Long,
        callback: ((UserRole, Boolean) -> Unit)?
    )


}
