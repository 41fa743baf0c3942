package dolphin.round.model

/**
 * All fields default, so an unset userId or voiceUserId reads as 0.
 */
data class DolphinRoundUser(
    val userId: Long = 0,
    val voiceUserId: Long = 0,
    val nickname: String = "",
    val avatarUrl: String = "",
)
