/*
 * Pairs a song ID and segment ID with optional pitch data, which is null when absent.
 */
package dolphin.round.model

import com.zentezo.bizarch.conch.model.ConchPitchDataModel

data class DolphinRoundPitchModel(
    val songID: String = "",
    val segmentID: String = "",
    val pitchData: ConchPitchDataModel? = null
)
