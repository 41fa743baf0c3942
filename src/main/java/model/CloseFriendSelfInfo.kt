package model

import fm.lizhi.hy.live.protocol.RecommendUser

/**
 * 密友关系中当前登录用户自己一方的信息（昵称、头像），CP卡片左侧展示
 */
class CloseFriendSelfInfo(
    val nickName: String?,
    val portrait: String?,
) {
    companion object {
        /**
         * A missing self info gives null, so the card keeps its default left side.
         */
        fun from(user: RecommendUser?): CloseFriendSelfInfo? {
            return user?.let { CloseFriendSelfInfo(it.nickName, it.portrait) }
        }
    }
}
