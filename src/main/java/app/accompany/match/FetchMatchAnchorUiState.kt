/*
 * Pairs an integer fetchSource with the list of heartbeat-match anchor info models it came with.
 */
package app.accompany.match

import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainAnchorInfoBizModel

data class FetchMatchAnchorUiState(
    val fetchSource: Int,
    val list: List<AccompanyHeartbeatMatchMainAnchorInfoBizModel>
)
