package dolphin.round.model

/**
 * All fields default, so an unset userID or voiceUserID reads as 0.
 */
data class DolphinRoundUser(
    val userID: Long = 0,
    val voiceUserID: Long = 0,
    val nickname: String = "",
    val avatarURL: String = "",
)
