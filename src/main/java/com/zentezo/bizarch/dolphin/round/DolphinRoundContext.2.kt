package com.zentezo.bizarch.dolphin.round

/**
 * Only bizID, userID and sceneInstanceID are required; other fields default to zero or empty.
 */
data class DolphinRoundContext(
    val bizID: String,
    val userID: Long,
    val sceneInstanceID: String,
    val sessionID: Long = 0L,
    val roundID: Long = 0L,
    val sessionStatus: String = "",
    val roundStatus: String = "",
    val roleSet: String = ""
)
