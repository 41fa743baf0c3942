/*
 * Declares the network calls behind the buddy main page: a suspending fetch of one user's
 * close-friend data, plus callback-based drag sorting of close friends and a check of whether that
 * sorting is allowed.
 */
package com.zentezo.heiye.accompany.buddy.main.network.contract

import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.network.model.AccompanyBuddyMainCheckDragSortPermissionBizModel
import com.zentezo.heiye.accompany.buddy.main.network.model.AccompanyBuddyMainCloseFriendBizModel

/**
 * Both callbacks are nullable, so a caller may start a sort or a permission check without taking
 * the result.
 */
interface AccompanyBuddyMainNetworkContract {
    /**
     * 获取用户主页的亲密好友信息
     */
    suspend fun getCloseFriendInfoWithUserInfoPage(userId: Long): AccompanyBuddyMainCloseFriendBizModel

    /**
     * 拖动排序的具体动作
     */
    fun sortCloseFriend(userCloseRelationIds: List<Long>, callback: ((List<AccompanyBuddMainBuddyInfo>) -> Unit)?)

    /**
     * 查询好友拖拽查可见性
     */
    fun checkCloseFriendDragSortPermission(callback: ((AccompanyBuddyMainCheckDragSortPermissionBizModel) -> Unit)?)
}
