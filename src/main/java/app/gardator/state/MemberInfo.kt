package app.gardator.state

/**
 * A user as the round panel shows one: id, nickname and avatar. An id of 0 stands for no user.
 */
data class MemberInfo(
    val uid: Long,
    val nickname: String,
    val avatarUrl: String
)
