package com.zentezo.heiye.mine.profile.buddy.bean

import fm.lizhi.hy.asset.protocol.CloseFriendConfig
import fm.lizhi.hy.asset.protocol.CloseFriendRelationInfo

/**
 * One row of the buddy (close friend) follower list. status 2 is a released relation that can
 * still be recovered while countDown (milliseconds) runs; lockState is the relation's lock.
 * content holds the latest text returned when the declaration was edited.
 */
data class MineBuddyFollowerBean(
    val closeFriendRelationId: Long,
    val relation: String?,
    val relationImgUrl: String?,
    val userId: Long,
    val userName: String?,
    val intimacyValue: Int?,
    val formDay: Int?,
    val countDown: Long?,
    val editable: Boolean?,
    val status: Int?,
    val level: Int?,
    val avatar: String?,
    val declaration: String?,
    val closeFriendConfig: CloseFriendConfig?,
    val lockState: Boolean,
    val content: String?,
    val type: Int,
    val style: ItemStyle,
    val operatedFlag: Boolean = false,
) {
    val isLock: Boolean
        get() = lockState

    /** A relation that is not released (status 2). */
    fun isNormalState(): Boolean = status != 2

    enum class ItemStyle {
        ITEM_RELATION_CP,
        ITEM_RELATION_BUDDY,
    }

    companion object {
        /** Copies the protocol fields one to one; missing ids and flags read as 0/false. */
        @JvmStatic
        fun copyFrom(info: CloseFriendRelationInfo): MineBuddyFollowerBean = MineBuddyFollowerBean(
            info.closeFriendRelationId ?: 0L,
            info.relation,
            info.relationImgUrl,
            info.userId ?: 0L,
            info.userName,
            info.intimacyValue,
            info.formDay,
            info.countDown,
            info.editable,
            info.status,
            info.level,
            info.avatar,
            info.declaration,
            info.closeFriendConfig,
            info.lock ?: false,
            info.declaration,
            info.type ?: 0,
            ItemStyle.ITEM_RELATION_BUDDY,
        )
    }
}
