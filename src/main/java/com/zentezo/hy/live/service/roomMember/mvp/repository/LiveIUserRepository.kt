/*
 * Declares the room-member operations (follow, manager setting, kick, ban, user info, manager and
 * follow lists) as an interface whose methods all return an untyped RxJava Observable. Callers
 * must cast each emitted result to the response type they expect.
 */
package com.zentezo.hy.live.service.roomMember.mvp.repository

import io.reactivex.Observable as RxObservable

interface LiveIUserRepository {

    fun fetchLiveFollowUser(liveId: Long, userId: Long, operation: Int): RxObservable<*>

    fun fetchLiveSettingManager(liveId: Long, targetUserId: Long, operation: Int): RxObservable<*>

    /**
     * Unlike the other member operations, this one is keyed by a targetId and targetType pair
     * instead of a liveId.
     */
    fun fetchLiveManageUser(targetId: Long, targetType: Int, targetUserId: Long, operation: Int): RxObservable<*>

    fun fetchLiveKickUserOperation(liveId: Long, userId: Long, operation: Int): RxObservable<*>

    fun fetchLiveUserPlus(userId: Long): RxObservable<*>

    fun fetchLiveUserTargetInfo(fromUserId: Long, targetUserId: Long, scene: Int): RxObservable<*>

    /**
     * The target user ids are passed as one list, so a single call can ask for several users'
     * info.
     */
    fun fetchLiveUserInfo(liveId: Long, jockyUserId: Long, targetUserIds: List<Long>): RxObservable<*>

    fun fetchLiveKickedUserList(liveId: Long): RxObservable<*>
    
    fun fetchLiveBanUserList(liveId: Long): RxObservable<*>
    
    fun fetchLiveFollowTabNotifyMsg(): RxObservable<*>

    fun fetchLiveEntertainmentAuthCards(userId: Long): RxObservable<*>

    /**
     * 获取后台设置的管理员
     */
    fun fetchLiveManagerUserList(liveId: Long, refreshType: Int, performanceId: String): RxObservable<*>

    /**
     * 获取最近关注的
     */
    fun fetchMyFollowUserList(freshType: Int, performanceId: String): RxObservable<*>
}
