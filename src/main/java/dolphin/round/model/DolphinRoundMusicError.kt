/*
 * Holds an error code and message, defaulting to UNKNOWN with an empty message.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundMusicErrorCode

data class DolphinRoundMusicError(
    val code: DolphinRoundMusicErrorCode = DolphinRoundMusicErrorCode.UNKNOWN,
    val message: String = ""
)
